package com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory;

/**
 * One entry of a consolidated history list.
 */
public class ListItem {
}

package com.mitavel.mdabali.Pojo;

/**
 * Today's date as the stock market screen shows it.
 */
public class CurrentDate {
}

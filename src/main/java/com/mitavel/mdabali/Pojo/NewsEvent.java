package com.mitavel.mdabali.Pojo;

/**
 * One news item of the cooperative.
 */
public class NewsEvent {
}

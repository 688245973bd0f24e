/*
 * An empty class with no fields or methods; it holds no state.
 */
package com.mitavel.mdabali.Activities.viewFeedbacks.model;

public class FeedbackModel {
}

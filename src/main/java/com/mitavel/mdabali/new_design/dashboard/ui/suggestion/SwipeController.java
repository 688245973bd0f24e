/*
 * Holds only the ConversationsAdapter given to its constructor, in a final field; no other state
 * and no methods are defined.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.suggestion;

import com.mitavel.mdabali.Activities.Chatbot.Adapter.ConversationsAdapter;

/**
 * Swipe handling for the list of query threads; it keeps the list's adapter.
 */
public class SwipeController {

    private final ConversationsAdapter conversationsAdapter;

    public SwipeController(ConversationsAdapter conversationsAdapter) {
        this.conversationsAdapter = conversationsAdapter;
    }
}

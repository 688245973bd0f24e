package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one suggestion or query thread, passed as the extra "conversation_data".
 */
public class ChatbotActivity extends AppCompatActivity {
}

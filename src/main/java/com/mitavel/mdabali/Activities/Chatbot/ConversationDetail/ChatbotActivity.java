/*
 * Shows a single query thread that arrives as JSON in the conversation_data extra. The JSON is
 * parsed back into a ConversationsModel.Data and written into three text views: the type label,
 * the text and the date.
 */
package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Chatbot.Model.ConversationsModel;
import com.mitavel.mdabali.R;

/**
 * Shows one suggestion or query thread, passed as the extra "conversation_data": its type, its
 * text and its date.
 */
public class ChatbotActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatbot);
        // The extra is required: without it there is no thread, and the reads below would fail on
        // null.
        ConversationsModel.Data thread = new Gson().fromJson(getIntent().getStringExtra("conversation_data"), ConversationsModel.Data.class);
        // Type 1 is a suggestion and 2 a complaint; every other value is a question, as in ConversationsAdapter.
        TextView type = findViewById(R.id.chatbot_type_tv);
        // messageType must be present, because equals is called on it. The label comes from string
        // resources, so its wording follows the locale.
        if (thread.getMessageType().equals("1")) {
            type.setText(R.string.suggestion);
        } else if (thread.getMessageType().equals("2")) {
            type.setText(R.string.complaint);
        } else {
            type.setText(R.string.question);
        }
        ((TextView) findViewById(R.id.chatbot_text_tv)).setText(thread.getMessageText());
        ((TextView) findViewById(R.id.chatbot_date_tv)).setText(thread.getThreadMiti());
    }
}

/*
 * Shows a list of AccessCodeModel entries in a RecyclerView, each row a bare TextView built in
 * code with the entry's code as its text. The adapter keeps the caller's list by reference, not a
 * copy, so later changes to that list appear only after the usual notify calls.
 */
package com.mitavel.mdabali.Activities.AccessCode;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists access codes, one text row each.
 */
public class AccessCodeAdapter extends RecyclerView.Adapter<AccessCodeAdapter.ViewHolder> {

    private final Activity activity;
    private final List<AccessCodeModel> accessCodes;

    public AccessCodeAdapter(Activity activity, List<AccessCodeModel> accessCodes) {
        this.activity = activity;
        this.accessCodes = accessCodes;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are made in code, with no layout file and no click handling. viewType is ignored
        // because every row is alike.
        return new ViewHolder(new TextView(activity));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(accessCodes.get(position).getAccessCode());
    }

    @Override
    public int getItemCount() {
        return accessCodes.size();
    }

    /**
     * Told the access code the user chose.
     */
    public interface AccessCode {
        void AccessCode(String access_code);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}

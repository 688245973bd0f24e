/*
 * Binds the suggestion screen's form container, the form and conversation buttons, the
 * conversation list and its swipe-refresh layout, the empty-state view, the branch spinner and the
 * suggestion chip to views under the given root. Unbind clears all eight fields so the fragment no
 * longer holds on to them.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.suggestion;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;
import com.mitavel.mdabali.R;

public class SuggestionFragment_ViewBinding implements Unbinder {
  private SuggestionFragment target;

  public SuggestionFragment_ViewBinding(SuggestionFragment target, View source) {
    this.target = target;

    // Each required lookup fails immediately if its id is missing or the view has another type, so
    // binding either completes fully or stops at the first mismatch.
    target.llForm = Utils.findRequiredViewAsType(source, R.id.ll_form, "field 'llForm'", ScrollView.class);
    target.btnForm = Utils.findRequiredViewAsType(source, R.id.btn_form, "field 'btnForm'", Button.class);
    target.btnConversations = Utils.findRequiredViewAsType(source, R.id.btn_conversations, "field 'btnConversations'", Button.class);
    target.rvConversations = Utils.findRequiredViewAsType(source, R.id.rv_conversations_1, "field 'rvConversations'", RecyclerView.class);
    target.swlConversations = Utils.findRequiredViewAsType(source, R.id.swl_conversation, "field 'swlConversations'", SwipeRefreshLayout.class);
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.emptyLayoutSuggestionConversation = Utils.findRequiredView(source, R.id.emptyLayoutSuggestionConversation, "field 'emptyLayoutSuggestionConversation'");
    target.spBranches = Utils.findRequiredViewAsType(source, R.id.sp_Branches, "field 'spBranches'", Spinner.class);
    target.mSuggestionChip = Utils.findRequiredViewAsType(source, R.id.chipSuggestion, "field 'mSuggestionChip'", Chip.class);
  }

  @Override
  public void unbind() {
    SuggestionFragment target = this.target;
    // Unbind is allowed once only: target is nulled next, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor. A field added there also needs clearing here,
    // or the fragment keeps a reference to that view.
    target.llForm = null;
    target.btnForm = null;
    target.btnConversations = null;
    target.rvConversations = null;
    target.swlConversations = null;
    target.emptyLayoutSuggestionConversation = null;
    target.spBranches = null;
    target.mSuggestionChip = null;
  }
}

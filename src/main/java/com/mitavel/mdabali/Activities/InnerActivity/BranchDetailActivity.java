package com.mitavel.mdabali.Activities.InnerActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one branch, passed as the extra "branchinfo".
 */
public class BranchDetailActivity extends AppCompatActivity {
}

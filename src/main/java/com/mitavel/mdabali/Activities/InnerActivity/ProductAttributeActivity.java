package com.mitavel.mdabali.Activities.InnerActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the attributes of one product (extras "product_name" and "product_attribute").
 */
public class ProductAttributeActivity extends AppCompatActivity {
}

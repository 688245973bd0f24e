/*
 * Flattens the attribute list from the intent into two-line rows and shows them under a toolbar
 * whose back arrow closes the screen. The row count is the total number of entries across all
 * maps, not the number of maps.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the attributes of one product (extras "product_name" and "product_attribute"): the name as
 * its title, and a row with each attribute's name and value as the server sends them.
 */
public class ProductAttributeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_attribute);
        MaterialToolbar materialToolbar = findViewById(R.id.materialToolbar);
        materialToolbar.setTitle(getIntent().getStringExtra("product_name"));
        setSupportActionBar(materialToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        List<Map<String, String>> rows = new ArrayList<>();
        // The extra must be a List of Maps, or these casts fail. For example, [{Rate=12%}, {Term=5
        // years, Fee=100}] gives three rows: Rate/12%, Term/5 years and Fee/100.
        for (Object attribute : (List<?>) getIntent().getSerializableExtra("product_attribute")) {
            for (Map.Entry<?, ?> nameAndValue : ((Map<?, ?>) attribute).entrySet()) {
                Map<String, String> row = new HashMap<>();
                // String.valueOf writes a null key or value as the text "null".
                row.put("name", String.valueOf(nameAndValue.getKey()));
                row.put("value", String.valueOf(nameAndValue.getValue()));
                rows.add(row);
            }
        }
        ListView attributeList = findViewById(R.id.product_attribute_list);
        // The from-keys must match the keys put into each row; they fill text1 and text2 of the
        // platform two-line item.
        attributeList.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "value"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar back arrow
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Returning true marks the home item as handled.
            return true;
        } else return super.onOptionsItemSelected(item);
    }
}

/*
 * Inflates a view-binding layout and gives its title RecyclerView a horizontal
 * LinearLayoutManager.
 */
package com.cj.sg.opera.ui.activity.main;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.sg.opera.databinding.ActTagResListBinding;
import com.cj.sg.opera.ui.activity.base.BaseDRActivity;

public class TagResListActivity extends BaseDRActivity {

    public ActTagResListBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before init because initLayoutManager reads
        // binding.recyclerViewTitle.
        binding = ActTagResListBinding.inflate(getLayoutInflater());
        setMContentView(binding.getRoot());
        init();
    }

    public final void initLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the title items out in one scrolling row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerViewTitle.setLayoutManager(layoutManager);
    }

    public void init() {
        initLayoutManager();
    }

}

/*
 * Binds the pop_docker_sidebar_filter layout, whose FrameLayout root contains the RecyclerView
 * rvSidebarFilter. inflate builds the tree, adds it to the given parent when asked, and calls
 * bind. bind finds the RecyclerView by id or throws an exception naming the missing id.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

/**
 * ViewBinding for {@code R.layout.pop_docker_sidebar_filter}
 */
public final class PopDockerSidebarFilterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Found by the rv_sidebar_filter id. This class only stores the reference and sets no adapter
     * or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvSidebarFilter;

    public PopDockerSidebarFilterBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvSidebarFilter) {
        this.rootView = rootView;
        this.rvSidebarFilter = rvSidebarFilter;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopDockerSidebarFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopDockerSidebarFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; attaching happens in the step below, when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.pop_docker_sidebar_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopDockerSidebarFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_sidebar_filter;
            RecyclerView rvSidebarFilter = ViewBindings.findChildViewById(rootView, id);
            if (rvSidebarFilter == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after the child lookup succeeds, so a missing
            // child is reported before a root of the wrong type.
            return new PopDockerSidebarFilterBinding((FrameLayout) rootView, rvSidebarFilter);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry, so the
        // message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

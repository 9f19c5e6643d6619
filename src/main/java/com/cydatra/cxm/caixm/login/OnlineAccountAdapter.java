/*
 * Shows a list of accounts as selectable rows, each with its own checked flag. A tap rewrites the
 * checked flag of every item in the adapter's list and then redraws the whole list, and bindItem
 * paints each row from that flag.
 */
package com.cydatra.cxm.caixm.login;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.BaseListViewBindingAdapter;
import com.cydatra.cxm.caixm.base.view.binding.BaseViewBindingHolder;
import com.cydatra.cxm.caixm.databinding.ReplaceLoginListAdapterItemBinding;
import com.cydatra.cxm.caixm.login.bean.PersonItem;

import java.util.List;

public class OnlineAccountAdapter extends BaseListViewBindingAdapter<PersonItem, ReplaceLoginListAdapterItemBinding> implements View.OnClickListener {

    public OnlineAccountAdapter(Context context, List<PersonItem> onlineList) {
        super(context, onlineList);
    }

    @Override
    public void bindItem(BaseViewBindingHolder<ReplaceLoginListAdapterItemBinding> holder, PersonItem item, int position) {
        holder.getBinding().tvName.setText(item.getPersonName());
        ReplaceLoginListAdapterItemBinding v = holder.getBinding();
        // A checked row gets the green background and shows the icon; an unchecked row gets the
        // white background and shows the select text.
        if (item.getChecked()) {
            v.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.green_bg_color_2));
            v.tvSelect.setVisibility(View.GONE);
            v.ivSelect.setVisibility(View.VISIBLE);
        } else {
            v.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_bg_color_1));
            v.tvSelect.setVisibility(View.VISIBLE);
            v.ivSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public void dispatchItemTap(PersonItem item) {
        // Items whose id equals the tapped one are set checked and all others are cleared, so a
        // tap moves the selection rather than adding to it.
        for (PersonItem personItem : getItems()) {
            personItem.setChecked(item.getPersonId() == personItem.getPersonId());
        }
        notifyDataSetChanged();
    }


}

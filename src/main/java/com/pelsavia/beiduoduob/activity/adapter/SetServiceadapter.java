/*
 * ListView-style adapter over a string array that reuses row views, keeping a ButterKnife-bound
 * holder in each view's tag.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsavia.beiduoduob.R;

public class SetServiceadapter extends BaseAdapter {

    private Context context;

    private String []strings;

    public SetServiceadapter(Context context, String []strings) {

        this.context = context;

        this.strings = strings;

    }
    @Override
    public int getCount() {
        // A null array counts as empty, so no row is requested.
        return strings == null ? 0 : strings.length;
    }

    @Override
    public Object getItem(int position) {
        return strings[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SetServiceHolder holder;
        // The first use inflates the row, binds a holder and stores it in the tag. Recycled views
        // fetch the holder back and skip the view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_set_app_info_gv_item, null);
            holder = new SetServiceHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (SetServiceHolder) convertView.getTag();
        }

        // The label is built from the position alone; for example, position 2 gives "环境02".
        holder.txt_service.setText("环境0" + position);

        return convertView;
    }

    /**
     * Inner holder whose txt_service field is filled by the generated binding class when
     * ButterKnife.bind runs.
     */
    class SetServiceHolder {
        @BindView(R.id.txt_service)
        TextView txt_service;

        public SetServiceHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}

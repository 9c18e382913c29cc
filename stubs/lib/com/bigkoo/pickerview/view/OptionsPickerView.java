// Stand-in for Android-PickerView (com.bigkoo.pickerview): a small working replacement of the members this
// app calls. A bottom dialog: "取消", the title and "确定" over the list of options; a tap marks an option
// and "确定" reports its index to the OnOptionsSelectListener. One column (options2/3 are reported as 0).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final List<T> options = new ArrayList<>();
    private final ArrayAdapter<T> adapter;
    private int picked;

    public OptionsPickerView(final OptionsPickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(builder.context);
        final TextView cancel = text("取消", builder.subCalSize, builder.cancelColor);
        final TextView submit = text("确定", builder.subCalSize, builder.submitColor);
        TextView title = text(builder.titleText, builder.titleSize, builder.titleColor);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        adapter = new ArrayAdapter<T>(builder.context, android.R.layout.simple_list_item_1, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setGravity(Gravity.CENTER);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
                // Unmarked rows are always gray here, whatever the builder holds; the library's
                // builder has setTextColorOut to choose that colour.
                row.setTextColor(position == picked ? builder.textColorCenter : Color.GRAY);
                return row;
            }
        };
        ListView list = new ListView(builder.context);
        list.setDivider(new ColorDrawable(builder.dividerColor));
        list.setDividerHeight(1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                picked = position;
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(list);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.listener != null && picked < options.size()) {
                    builder.listener.onOptionsSelect(picked, 0, 0, v);
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only the one-column form exists here; the library also has setPicker forms that take second-
     * and third-column lists.
     */
    public void setPicker(List<T> items) {
        options.clear();
        options.addAll(items);
        adapter.notifyDataSetChanged();
    }

    /** The option marked when shown (the other columns are not used). */
    public void setSelectOptions(int option1, int option2, int option3) {
        picked = option1;
        adapter.notifyDataSetChanged();
    }

    public void show() {
        dialog.show();
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(builder.context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        int pad = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}

/*
 * Binds the options of a multiple-choice chapter-practice question as CheckBoxes and shares state
 * through static fields of PracticeActivity. isDo says whether the answer has been submitted, and
 * idList collects the ids of ticked options. Before submission, each tick updates both the model's
 * isCheck and idList. After submission the boxes are disabled, and options marked as answers take
 * the highlight color.
 */
package com.velmemex.educationapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.velmemex.educationapp.R;
import com.velmemex.educationapp.activity.PracticeActivity;
import com.velmemex.educationapp.adapter.model.PracticeOptionInfoModel;

import java.util.List;

/**
 * 章节练习多选题的选项: 勾选的选项id记在 PracticeActivity.idList; 提交后 (isDo) 选项不可再选, 正确答案变色
 */
public class PracticeTitleOptinsAdapter extends BaseAdapter {

    private Context context;
    private List<PracticeOptionInfoModel> list;

    public PracticeTitleOptinsAdapter(Context context, List<PracticeOptionInfoModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PracticeOptionInfoModel model = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mistake_title_options_lv, null);
            // The CheckBox's original text colors are stored in the row tag once, at inflation. A
            // recycled row that was highlighted can then be restored to them below.
            convertView.setTag(((CheckBox) convertView.findViewById(R.id.item_mistake_title_options_lv_box)).getTextColors());
        }
        CheckBox box = (CheckBox) convertView.findViewById(R.id.item_mistake_title_options_lv_box);
        box.setText(model.getOptionContent());
        // The checked state comes from the model on every bind, because a recycled box would
        // otherwise carry another option's tick.
        box.setChecked(model.isIsCheck());
        // Reads the static flag at bind time, so rows bound after submission are disabled while
        // the list has to rebind to disable rows already on screen.
        box.setEnabled(!PracticeActivity.isDo);
        if (PracticeActivity.isDo && model.isIsAnswer()) {
            box.setTextColor(context.getResources().getColor(R.color.top_title_back1));
        } else {
            box.setTextColor((ColorStateList) convertView.getTag());
        }
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.setIsCheck(((CheckBox) v).isChecked());
                if (model.isIsCheck()) {
                    PracticeActivity.idList.add(model.getOptionId());
                } else {
                    // Integer.valueOf makes this call List.remove(Object), so option id 3 removes
                    // the value 3, not the element at index 3.
                    PracticeActivity.idList.remove(Integer.valueOf(model.getOptionId()));
                }
            }
        });
        return convertView;
    }
}

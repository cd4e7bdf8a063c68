package com.bravonor.lgt.activity.taskdo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSetup;

import org.junit.Test;

// D4: searching the recruiting tasks by keyword.
public class SearchActivityTest extends TaskSetup {

    @Test
    public void keywordSearchListsTheMatchingTask() throws Exception {
        merchant("13900000001");
        publish("注册拾客领奖励", 150, PLAIN_STEPS);
        int wanted = publish("关注公众号", 2, 50, PLAIN_STEPS);
        SearchActivity search = open(SearchActivity.class);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.rv_baseList);
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.et_search)).setText("公众号");
        click(search, R.id.tv_search);
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = nextStarted(search);
        assertEquals(DoTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(wanted, next.getIntExtra("id", 0));
    }
}

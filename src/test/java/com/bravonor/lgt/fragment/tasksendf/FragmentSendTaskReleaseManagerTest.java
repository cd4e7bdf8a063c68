/*
 * Opens the merchant's main shell on tab 1, where TaskSupport has left one task that failed
 * review. The test finds the manager child whose state argument is "0" and reads its first row.
 * Both the row's button and the row itself must start SendTaskDetailActivity.
 */
package com.bravonor.lgt.fragment.tasksendf;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskDetailActivity;
import com.bravonor.lgt.global.GlobalConstants;

import org.junit.Test;

// the task management tab of the merchant's main screen; a task that failed review opens its
// full detail from the row and from the "go look" button.
public class FragmentSendTaskReleaseManagerTest extends TaskSupport {

    @Test
    public void failedTaskInTheAllTabOpensTheFullDetail() throws Exception {
        merchantWithBalance(5000);
        // taskFailedReview publishes a task and has it fail review, and returns its id.
        int taskId = taskFailedReview();

        MainSendTaskActivity main = open(MainSendTaskActivity.class,
                new Intent().putExtra(GlobalConstants.TAB_INDEX_SEND_TASK, 1));
        // The ended tab's dot is visible.
        assertEquals("dot over the ended tab", View.VISIBLE, main.findViewById(R.id.tv_radiusOffline).getVisibility());
        Fragment all = null;
        // The manager keeps one child per state; the one whose state argument is "0" is the All
        // list, and the last match wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentSendTaskReleaseManagerChild && "0".equals(f.getArguments().getString("state"))) {
                all = f;
            }
        }
        RecyclerView list = all.getView().findViewById(R.id.rv_baseList);
        View row = row(list, 0);
        assertEquals("审核失败", text(row, R.id.tv_taskState));

        click(row.findViewById(R.id.tv_operationTask));
        Intent look = nextStarted(main);
        assertEquals(SendTaskDetailActivity.class.getName(), look.getComponent().getClassName());
        // The button sends the task id in the "id" extra.
        assertEquals(taskId, look.getIntExtra("id", 0));
        click(row(list, 0));
        // Clicking the row itself also opens the full detail.
        assertEquals(SendTaskDetailActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}

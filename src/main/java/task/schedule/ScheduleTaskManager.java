/*
 * Builds the startup DelayedTasks and schedules them together; the list holds at most one
 * DeviceIdTask, polling every 15000 ms, added only when a_2.i(context) returns true.
 */
package task.schedule;

import android.content.Context;
import android.os.Handler;

import com.apm.insight.o.q_2;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleTaskManager
{
    public List<DelayedTask> tasks;

    public ScheduleTaskManager(Handler h, Context context)
    {
        tasks = new ArrayList<>(3);
        if (com.apm.insight.o.a_2.i(context)) {
            tasks.add(new DeviceIdTask(h, 0, 15000L));
        }
    }

    public static ScheduleTaskManager create(Handler h, Context context)
    {
        return new ScheduleTaskManager(h, context);
    }

    public void executeAll()
    {
        q_2.a("[ScheduleTaskManager] execute, task size=" + tasks.size());
        for (DelayedTask task : tasks)
        {
            // A task whose scheduling throws is skipped so the others are still scheduled.
            try{task.schedule();}catch (Throwable e){}
        }
    }
}

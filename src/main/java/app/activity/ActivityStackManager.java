/*
 * Keeps a process-wide stack of BaseCjActivity instances so any code can find the activity
 * currently in front. Callers push an activity with addActivity and take it out with
 * removeActivity or detachActivity. getTopActivity reads the top and prunes finishing entries as
 * it goes. The single shared object comes from getInstance.
 */
package app.activity;

import com.cj.commlib.app.BaseCjActivity;

import java.util.Stack;

public class ActivityStackManager {

    public static volatile ActivityStackManager instance;

    public Stack<BaseCjActivity> activities = new Stack<>();

    public ActivityStackManager(){
    }

    public static ActivityStackManager getInstance(){
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the most recently pushed activity. If that activity is finishing, it is removed and
     * the lookup repeats, so the result is the topmost unfinished activity, or null once the stack
     * is empty.
     */
    public BaseCjActivity getTopActivity(){
        if(activities != null && activities.size() != 0){
            BaseCjActivity result = activities.get(activities.size() - 1);
            // Drop finishing activities and look further down the stack
            if(result.isFinishing()){
                removeActivity(result);
                result = getTopActivity();
            }

            return result;
        }

        return null;
    }

    public void removeActivity(BaseCjActivity activity) {

        if(activities != null && activity != null){
            activities.remove(activity);
        }
    }

    public void addActivity(BaseCjActivity activity) {

        if(activity == null){
            return;
        }
        activities.add(activity);
    }

    public void detachActivity(BaseCjActivity activity){
        if (activity == null){
            return;
        }

        activities.remove(activity);
    }
}

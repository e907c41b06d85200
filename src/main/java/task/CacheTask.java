/*
 * Background task that sends its JSON param to onCache on registered plugins whose names are in
 * names, along with the task's delay. A param that TaskUtils.matches against the callback's cache
 * is skipped. Otherwise the param is stored as the new cache before it is dispatched.
 */
package task;

import android.text.TextUtils;

import plugin.PluginEntry;

import registry.PluginRegistry;

import taskutil.TaskUtils;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public class CacheTask extends BaseTask {


    public CacheTask(TaskRunner.TaskCallback taskCallback, HashSet<String> types, JSONObject param, long delay) {
        super(taskCallback, types, param, delay);
    }

    @Override
    public void onPostExecute(String result) {
        if (!TextUtils.isEmpty(result)) {
            dispatchResult(result);
        }
        super.onPostExecute(result);
    }


    @Override
    public String doInBackground(Object... params) {
        // Returning null makes onPostExecute skip the dispatch, so an unchanged param reaches no
        // plugin.
        if (TaskUtils.matches(param, taskCallback.getCache())) {
            return null;
        }
        taskCallback.putCache(param);
        return param.toString();
    }

    public final void dispatchResult(String result) {
        PluginRegistry registry = PluginRegistry.getInstance();
        // With no registry instance, the result is dropped without error.
        if (registry == null) return;
        Collection<PluginEntry> pluginCollection = registry.getEntries();
        for (PluginEntry entry : pluginCollection) {
            String name = entry.getName();
            if (names.contains(name)) {
                entry.getListener().onCache(result, delay);
            }
        }
    }
}

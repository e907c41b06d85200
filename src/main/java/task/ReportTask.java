/*
 * Background task that passes its JSON param, as a string, to onReport on every registered plugin
 * whose name is in names, along with the task's delay. Unlike CacheTask, it dispatches on every
 * run, with no cache check.
 */
package task;

import plugin.PluginEntry;

import registry.PluginRegistry;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public class ReportTask extends BaseTask {
    public ReportTask(TaskRunner.TaskCallback taskCallback, HashSet<String> distinct, JSONObject param, long delay) {
        super(taskCallback, distinct, param, delay);
    }

    @Override
    public void onPostExecute(String result) {
        dispatchResult(result);
        super.onPostExecute(result);
    }

    @Override
    public String doInBackground(Object... params) {
        return param.toString();
    }

    public final void dispatchResult(String result) {
        PluginRegistry registry = PluginRegistry.getInstance();
        // With no registry instance, the report is dropped without error.
        if (registry == null) return;
        Collection<PluginEntry> pluginCollection = registry.getEntries();
        for (PluginEntry entry : pluginCollection) {
            String name = entry.getName();
            if (names.contains(name)) {
                entry.getListener().onReport(result, delay);
            }
        }
    }
}

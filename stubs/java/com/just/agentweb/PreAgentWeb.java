// Stand-in for AgentWeb's com.just.agentweb.PreAgentWeb (not served by Maven Central): the built holder
// that is made ready (settings applied) and then loads a URL.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        if (!ready) {
            ready = true;
            agentWeb.getWebView().getSettings().setJavaScriptEnabled(true);
            agentWeb.getWebView().getSettings().setDomStorageEnabled(true);
        }
        return this;
    }

    public AgentWeb go(String url) {
        ready();
        agentWeb.load(url);
        return agentWeb;
    }
}

// Stand-in for Cling's org.fourthline.cling.support.model.Res (not served by Maven Central): a resource of
// a DIDL object; its duration is DIDL time text "H:MM:SS".
package org.fourthline.cling.support.model;

public class Res {
    private final String duration;

    public Res(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }
}

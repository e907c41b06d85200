/*
 * Carries a list of ResVo items; the list reference is stored and returned as given, so every
 * holder of it shares one list.
 */
package app.event;

import com.cj.sg.opera.protocal.bean.model.ResVo;

import java.util.List;

public class ResVoListHolder {
    public List<ResVo> items;

    public ResVoListHolder(List<ResVo> items) {
        this.items = items;
    }

    public List<ResVo> getItems() {
        return items;
    }

    public void setItems(List<ResVo> items) {
        this.items = items;
    }
}

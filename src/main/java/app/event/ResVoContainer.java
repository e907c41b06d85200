/*
 * Wraps one ResVo reference in a public, mutable field.
 */
package app.event;

import com.cj.sg.opera.protocal.bean.model.ResVo;

public class ResVoContainer {
    public ResVo resVo;

    public ResVoContainer(ResVo resVo) {
        this.resVo = resVo;
    }
}

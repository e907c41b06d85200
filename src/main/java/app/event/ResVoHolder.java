/*
 * Holds one ResVo reference in a public field with no accessors.
 */
package app.event;

import com.cj.sg.opera.protocal.bean.model.ResVo;

public class ResVoHolder {
    public ResVo resVo;

    public ResVoHolder(ResVo resVo) {
        this.resVo = resVo;
    }

}

/*
 * View callback receiving the play log add response, or failure text on error.
 */
package com.cj.sg.opera.mvp.iview;

import com.dr.iptv.msg.res.user.play.PlayLogAddResponse;

public interface IUserPlayLogAddView {
  void onSuccess(PlayLogAddResponse response);

  void onFailed(String s);
}

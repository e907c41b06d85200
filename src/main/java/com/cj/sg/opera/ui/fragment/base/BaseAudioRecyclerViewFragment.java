/*
 * Adds audio behaviour to the shared result-list fragment: an AudioAdapter over the inherited
 * dataList, taps that hand the whole list to SgPlayerManager and open AudioPlayActivity, favorite
 * toggles, and EventBus handlers that keep favorites and the list in step with events posted
 * elsewhere. A play-URL response opens the player screen only when it carries a non-empty URL.
 */
package com.cj.sg.opera.ui.fragment.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cj.sg.opera.R;
import com.cj.sg.opera.adapter.AudioAdapter;
import com.dr.iptv.msg.vo.PlayResVo;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.cj.sg.opera.protocal.bean.source.GetPlayUrlResponse;
import com.cj.sg.opera.ui.activity.AudioPlayActivity;
import com.cj.sg.opera.utils.SgPlayerManager;
import com.dr.iptv.msg.res.base.Response;

import app.common.DialogShower;
import app.event.ResVoContainer;
import app.event.ResVoHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAudioRecyclerViewFragment extends ResVoRecyclerViewFragment{

 @Override
 public <T extends Response> void onResponse(T paramT) {
    super.onResponse(paramT);
     if (paramT==null){
         return;
     }
     // Only play-URL responses are handled here; every other response type is left to the parent's
     // onResponse, which runs first.
     if (paramT instanceof GetPlayUrlResponse){
         PlayResVo playres = ((GetPlayUrlResponse) paramT).playres;
         if (playres==null){
             return;
         }
         if (!TextUtils.isEmpty(playres.playurl)) {//可以播放音乐
          openActivity(new Intent(activity, AudioPlayActivity.class));
         }
     }

 }

 @Override
 public void initAdapter() {
  // The adapter is given the same dataList the parent fills, so calling notifyDataSetChanged after
  // editing the list redraws it.
  adapter = new AudioAdapter(dataList);
     ((AudioAdapter)adapter).setListener(new AudioAdapter.OnAudioActionListener() {
         @Override
         public void onItemClick(ResVo resVo, int position) {
             // The whole visible list becomes the play queue before playAt, so the player's next
             // and previous move through these items, starting from the tapped position.
             SgPlayerManager.getInstance().setPlayList(dataList);
             SgPlayerManager.getInstance().playAt(activity,position);
             openActivity(new Intent(activity, AudioPlayActivity.class));
         }

         @Override
         public void onSaveClick(ResVo resVo, int position) {
             // flag 1 marks a favorite. The flag is flipped before the add or remove call so the
             // redraw below shows the new state at once. Nothing changes when ensureLoggedIn
             // returns false.
             if (ensureLoggedIn()) {
                 if (resVo.flag == 1) {
                     resVo.flag = 0;
                     removeResFromFavorites(resVo, 2);
                 } else {
                     resVo.flag = 1;
                     addResToFavorites(resVo, 2);
                 }
                 adapter.notifyDataSetChanged();
             }
         }

         @Override
         public void onMoreClick(ResVo resVo, int position) {
             if(resVo!=null){
              // resType is set to 2, the same type code passed with favorites here, before the
              // more-actions dialog opens.
              resVo.setResType(2);
             }
             DialogShower.showAudioMoreDialog(activity,resVo);
         }
     });
 }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(ResVoContainer event) {
        // The sender has already set flag, so this only mirrors it to the favorites list: 1 adds,
        // and any other value removes.
        ResVo resVo = event.resVo;
        if (resVo.flag == 1) {
            addResToFavorites(resVo, 2);
        } else {
            removeResFromFavorites(resVo, 2);
        }
        adapter.notifyDataSetChanged();
    }

 @Override
 public int getLayoutId() {
  return R.layout.fragment_recycler_multi_view;
 }


 @Override
 public void onResume() {
     super.onResume();
     // Registration happens on every resume, so the subscribers in this class get events only once
     // the fragment has resumed.
     registerEventBus();
 }

 @Override
 public void initData() {
  super.initData();
     findView(R.id.layoutPlayAll, new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             SgPlayerManager.getInstance().setPlayList(dataList);
             // Play all always starts from index 0 of the current list.
             SgPlayerManager.getInstance().playAt(activity,0);
             openActivity(new Intent(activity, AudioPlayActivity.class));
         }
     });
 }

 @Subscribe(threadMode = ThreadMode.MAIN)
 public void onLoginEvent(ResVoHolder event) {
  // Removes the matching item with List.remove(Object), which uses equals; nothing is removed when
  // the item is absent.
  dataList.remove(event.resVo);
  adapter.notifyDataSetChanged();
 }



    @Override
 public void onDestroy() {
  super.onDestroy();

 }
}

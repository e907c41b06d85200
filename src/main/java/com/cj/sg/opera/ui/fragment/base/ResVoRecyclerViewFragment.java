/*
 * Fixes BaseRecyclerViewFragment's item type to ResVo for resource lists.
 */
package com.cj.sg.opera.ui.fragment.base;

import com.cj.sg.opera.protocal.bean.model.ResVo;

abstract public class ResVoRecyclerViewFragment extends BaseRecyclerViewFragment<ResVo> {
}

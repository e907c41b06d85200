/*
 * Requests recommendations for an album code, with a wanted count and up to three section codes
 * joined by commas, and passes the result or error to the view.
 */
package presenter;

import com.dr.iptv.msg.req.RecommendSystemRequest;
import com.dr.iptv.msg.res.RecommendSystemResponse;
import com.dr.iptv.msg.vo.SectVo;

import java.util.List;

import callback.ResultCallback;
import datasource.GeneralDataSource;
import view.RecommendSystemView;

public class RecommendSystemPresenter extends BasePresenter<GeneralDataSource, RecommendSystemView> implements ResultCallback<RecommendSystemResponse> {

    public final RecommendSystemRequest recommendRequest;

    public void loadRecommend(String id, int num, List<SectVo> sections) {
        recommendRequest.setCount(num);
        recommendRequest.setAlbumCode(id);
        // 取最多前三个分类的编码，以逗号分隔
        StringBuilder divide = new StringBuilder();
        // This caps the loop at three: sections with codes x, y, z, w give "x,y,z", and a single
        // section x gives "x" with no comma.
        int end = Math.min(3, sections.size());
        for (int i = 0; i < end; i++) {
            // The comma is added before every code except the first, so the string never starts or
            // ends with a comma.
            if (i > 0) {
                divide.append(",");
            }
            SectVo sectVo = sections.get(i);
            divide.append(sectVo.getCode());
        }
        recommendRequest.setSect(divide.toString());
        dataSource.getRecommendSystem(recommendRequest, this);
    }

    public RecommendSystemPresenter(GeneralDataSource dataSource) {
        super(dataSource);
        recommendRequest = new RecommendSystemRequest();
    }

    @Override
    public void onSuccess(RecommendSystemResponse response) {
        if (view != null) {
            view.onSuccess(response);
        }
    }

    @Override
    public void onFailed(String msg) {
        // Failures go straight to the view; unlike the other presenters here, no network error is
        // shown.
        if (view != null) {
            view.onFailed(msg);
        }
    }
}

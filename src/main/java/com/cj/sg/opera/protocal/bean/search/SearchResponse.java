/*
 * Response model for a search call: pb carries one page of ResVo results.
 */
package com.cj.sg.opera.protocal.bean.search;

import com.dr.iptv.util.PageBean;
import com.cj.sg.opera.protocal.bean.model.ResVo;
import com.dr.iptv.msg.res.base.Response;

/**
 * In the sample below, total 92 at ps 10 matches tp 10, which fits tp being total divided by ps
 * and rounded up; data holds only that page's items.
 */
public class SearchResponse extends Response {


    /**
     * pb : {"pn":1,"ps":10,"total":92,"tp":10,"data":[{"code":"423408","orderName":"Beggin","orderBName":"Damareliel","orderPri":5},{"code":"551269","orderName":"念念不忘","orderBName":"胡可","orderPri":5},{"code":"696347","orderName":"据说我很可爱啊","orderBName":"花花B","orderPri":5},{"code":"697652","orderName":"加州旅馆","orderBName":"Eagles","orderPri":5},{"code":"227822","orderName":"终于等到你","orderBName":"任贤齐","orderPri":6},{"code":"536271","orderName":"卡农","orderBName":"群星","orderPri":6},{"code":"697662","orderName":"安妮","orderBName":"Beyond","orderPri":6},{"code":"697663","orderName":"活着","orderBName":"韩磊","orderPri":6},{"code":"488100","orderName":"红昭愿","orderBName":"洞灵音","orderPri":7},{"code":"496471","orderName":"爱人同志","orderBName":"王菲","orderPri":7}]}
     */
    public PageBean<ResVo> pb;
}

package com.dr.iptv.msg.vo;

/**
 * 歌手信息
 */
public class ArtistVo {
    public String code;
    public String name;
    public String cnName;//中文姓名	cnName	
    public String fnName;//英文姓名	fnName	
    public int rank;//热度	rank	
    public int type;//类型	type	
    public String area;//地区	area	
    /**
     * An unset areaType reads as 0, the same as the first listed region. So a 0 alone does not
     * prove the region was sent.
     */
    public int areaType;//地区类型	areaType	0港台，1美国，2泰国，3大陆
    public String country;//  国家	country	
    public String occup;//	职业	occup	
    public String represent;//	代表作品	represent	
    public String univers;//	毕业院校	univers
    public String nation;//	民族	nation	
    public String image;//  头像图片	image	
    public String starSign;//星座	starSign	
    public String birthday;//生日	birthday	
    public String des;//	个人介绍	des	
    public String ibec;//归属成名作	ibec	
    public String alias;//看过他的歌手还看过	alias	   
    public int count;//歌曲总数	count	
    public String animSign;//生肖	animSign

    public String getArea() {
        return area;
    }

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getDes() {
        return des;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getOccup() {
        return occup;
    }
}

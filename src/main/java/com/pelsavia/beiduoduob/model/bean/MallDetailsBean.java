/*
 * Holds a page of mall goods: a row count, a code and message, and a list of RowsBean rows. Each
 * row is a flat record of one item's ids, display strings, prices, flags and counters. The static
 * of method turns an untyped response payload into this type by writing it to JSON with Gson and
 * reading that JSON back as MallDetailsBean, so JSON keys bind to fields by their exact names.
 * Beyond that conversion, the class validates nothing it holds.
 */
package com.pelsavia.beiduoduob.model.bean;

import com.google.gson.Gson;

import java.util.List;

public class MallDetailsBean {

    /**
     * total is an int here, whereas InformationBean keeps its total as a String.
     */
    private int total;
    /**
     * of does not inspect code or msg, so a payload with any code still produces a bean.
     */
    private int code;
    private String msg;
    /**
     * This is left null when the JSON has no rows key, and becomes an empty list when rows is [].
     */
    private List<RowsBean> rows;

    /**
     * getMallDetails answers BaseBean<Object>; this reads its data as the goods.
     */
    public static MallDetailsBean of(Object data) {
        // Each call builds its own Gson, so no state is shared between calls. The data is first
        // written out as JSON text, whatever its runtime type, often a map when the payload was
        // parsed into an Object field. It is then read back with this class as the target.
        Gson gson = new Gson();
        // Keys bind by exact field name, so a JSON key "BrandID" fills BrandID but "brandId" is
        // ignored; absent keys leave 0, 0.0 or null, and null data comes back as null. A map Gson
        // built for an Object field stores numbers as doubles, so a total of 2 returns through 2.0
        // into the int field, while a fractional value there makes fromJson throw.
        return gson.fromJson(gson.toJson(data), MallDetailsBean.class);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * This returns the field itself, not a copy, so edits to the list change this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One goods row. Gson fills these fields directly by name rather than through the setters, so
     * renaming a field changes which JSON key fills it.
     */
    public static class RowsBean {
        public String getPoint() {
            return Point;
        }

        //bn
        private String BN;
        //品牌id
        private String BrandID;
        //品牌名称
        private String BrandID_ShowValue;
        //简介
        private String Brief;
        //商品种类id
        private String CategoryID;
        //商品种类名称
        private String CategoryID_ShowValue;
        //商品评论数
        private int CommentNum;
        //成本价
        private double CostPrice;
        //创建时间
        private String CreateTime;
        //创建人id
        private String CreateUserID;
        //商品收藏数
        private int FavoriteNum;
        //商品id
        private String GoodsID;
        //商品编号
        private String GoodsNo;
        //商品图片
        private String ImageUrl;
        //商品图片链接
        private String ImageUrl_ShowValue;
        //是否收藏
        private int IsFavorite;
        //是否热门
        private int IsHot;
        //是否热门展示
        private String IsHot_ShowValue;
        //是否推荐商品
        private int IsRecommend;
        //是否推荐商品展示
        private String IsRecommend_ShowValue;
        //是否为称重
        private int IsWeight;
        //是否称重展示值
        private String IsWeight_ShowValue;
        //市价
        private double MarketPrice;
        //商品名称
        private String Name;
        private String Point;
        //价格
        private double Price;
        //排序编号
        private int SortNum;
        //状态，是否上架
        private int Status;
        //状态展示
        private String Status_ShowValue;
        //库存数量
        private double StockNum;
        //单位名称
        private String UnitName;
        //更新时间
        private String UpdateTime;
        //更新人id
        private String UpdateUserID;
        //访问数
        private int VisitNum;
        //重量
        private double Weight;

        public String getBN() {
            return BN;
        }

        public void setBN(String BN) {
            this.BN = BN;
        }

        public String getBrandID() {
            return BrandID;
        }

        public void setBrandID(String BrandID) {
            this.BrandID = BrandID;
        }

        /**
         * Each id field such as BrandID has a *_ShowValue companion holding its display text. The
         * two are set separately, and nothing here keeps them consistent.
         */
        public String getBrandID_ShowValue() {
            return BrandID_ShowValue;
        }

        public void setBrandID_ShowValue(String BrandID_ShowValue) {
            this.BrandID_ShowValue = BrandID_ShowValue;
        }

        public String getBrief() {
            return Brief;
        }

        public void setBrief(String Brief) {
            this.Brief = Brief;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public void setCategoryID(String CategoryID) {
            this.CategoryID = CategoryID;
        }

        public String getCategoryID_ShowValue() {
            return CategoryID_ShowValue;
        }

        public void setCategoryID_ShowValue(String CategoryID_ShowValue) {
            this.CategoryID_ShowValue = CategoryID_ShowValue;
        }

        /**
         * Counters such as CommentNum, FavoriteNum and VisitNum are ints that read 0 until set.
         */
        public int getCommentNum() {
            return CommentNum;
        }

        public void setCommentNum(int CommentNum) {
            this.CommentNum = CommentNum;
        }

        /**
         * CostPrice, MarketPrice and Price are doubles, so amounts derived from them carry binary
         * rounding; for example, 0.1 + 0.2 prints as 0.30000000000000004.
         */
        public double getCostPrice() {
            return CostPrice;
        }

        public void setCostPrice(double CostPrice) {
            this.CostPrice = CostPrice;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateUserID() {
            return CreateUserID;
        }

        public void setCreateUserID(String CreateUserID) {
            this.CreateUserID = CreateUserID;
        }

        public int getFavoriteNum() {
            return FavoriteNum;
        }

        public void setFavoriteNum(int FavoriteNum) {
            this.FavoriteNum = FavoriteNum;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(String GoodsID) {
            this.GoodsID = GoodsID;
        }

        public String getGoodsNo() {
            return GoodsNo;
        }

        public void setGoodsNo(String GoodsNo) {
            this.GoodsNo = GoodsNo;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getImageUrl_ShowValue() {
            return ImageUrl_ShowValue;
        }

        public void setImageUrl_ShowValue(String ImageUrl_ShowValue) {
            this.ImageUrl_ShowValue = ImageUrl_ShowValue;
        }

        /**
         * IsFavorite, IsHot, IsRecommend and IsWeight are int flags, not booleans, and this class
         * assigns no meaning to their values.
         */
        public int getIsFavorite() {
            return IsFavorite;
        }

        public void setIsFavorite(int IsFavorite) {
            this.IsFavorite = IsFavorite;
        }

        public int getIsHot() {
            return IsHot;
        }

        public void setIsHot(int IsHot) {
            this.IsHot = IsHot;
        }

        public String getIsHot_ShowValue() {
            return IsHot_ShowValue;
        }

        public void setIsHot_ShowValue(String IsHot_ShowValue) {
            this.IsHot_ShowValue = IsHot_ShowValue;
        }

        public int getIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(int IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        public String getIsRecommend_ShowValue() {
            return IsRecommend_ShowValue;
        }

        public void setIsRecommend_ShowValue(String IsRecommend_ShowValue) {
            this.IsRecommend_ShowValue = IsRecommend_ShowValue;
        }

        public int getIsWeight() {
            return IsWeight;
        }

        public void setIsWeight(int IsWeight) {
            this.IsWeight = IsWeight;
        }

        public String getIsWeight_ShowValue() {
            return IsWeight_ShowValue;
        }

        public void setIsWeight_ShowValue(String IsWeight_ShowValue) {
            this.IsWeight_ShowValue = IsWeight_ShowValue;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getSortNum() {
            return SortNum;
        }

        public void setSortNum(int SortNum) {
            this.SortNum = SortNum;
        }

        /**
         * Status is likewise an int, with a separate Status_ShowValue text.
         */
        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatus_ShowValue() {
            return Status_ShowValue;
        }

        public void setStatus_ShowValue(String Status_ShowValue) {
            this.Status_ShowValue = Status_ShowValue;
        }

        /**
         * StockNum is a double, so it can hold a fractional quantity such as 2.5; showing it as a
         * count requires rounding or formatting.
         */
        public double getStockNum() {
            return StockNum;
        }

        public void setStockNum(double StockNum) {
            this.StockNum = StockNum;
        }

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String UnitName) {
            this.UnitName = UnitName;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getUpdateUserID() {
            return UpdateUserID;
        }

        public void setUpdateUserID(String UpdateUserID) {
            this.UpdateUserID = UpdateUserID;
        }

        public int getVisitNum() {
            return VisitNum;
        }

        public void setVisitNum(int VisitNum) {
            this.VisitNum = VisitNum;
        }

        /**
         * Weight is a double, and no unit for it is recorded in this class.
         */
        public double getWeight() {
            return Weight;
        }

        public void setWeight(double Weight) {
            this.Weight = Weight;
        }

        public void setPoint(String point) {
        }
    }
}

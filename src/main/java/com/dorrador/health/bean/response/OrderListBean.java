/*
 * Holds one order as a plain data carrier: order-level fields (address parts, people, status
 * codes, totals, timestamps, pictures) plus a list of DetailsBean line items, each of which can
 * hold a nested PropPriceBean. Every member is a private field with a getter and setter that read
 * or write it directly, with no checks, conversion or derived values, so whoever fills the bean
 * decides whether its values agree. The class extends ApiResponse with its own type as the
 * parameter. It and both nested classes implement Serializable, so the whole object graph can go
 * through Java serialization.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

import java.io.Serializable;
import java.util.List;

public class OrderListBean extends ApiResponse<OrderListBean> implements Serializable {

    /**
     * String fields start as null and stay null until their setters run; the getters return them
     * unchanged, so callers must handle null for any of them.
     */
    private String Address;
    private String AddressDetails;
    private String AgentId;
    private String AgentRank;
    private String AgentRankId;
    private String City;
    private String Consignee;
    /**
     * CreateTime and UpdateTime are primitive longs, so an unset value reads as 0 rather than
     * null.
     */
    private long CreateTime;
    private String Creator;
    private String CreatorName;
    private String District;
    private String FailReason;
    /**
     * Numeric code kept beside the separate text field FinanceAuditDoc; nothing here links the
     * two, so setting one leaves the other as it was, and an unset code reads 0.
     */
    private int FinanceAudit;
    private String FinanceAuditDoc;
    private String FnReason;
    private String Id;
    /**
     * Primitive boolean, so an unset value reads false; its getter is named isIsUsable because the
     * is prefix is added in front of the field name.
     */
    private boolean IsUsable;
    private String Mobile;
    private String NopassReason;
    private String OrderCode;
    private String OrderRemark;
    /**
     * OrderStatus and OrderStatusDoc are stored independently, so a caller that changes one must
     * change the other itself; an unset OrderStatus reads 0.
     */
    private int OrderStatus;
    private String OrderStatusDoc;
    /**
     * Same pairing as OrderStatus: OrderType and OrderTypeDoc are set separately and never derived
     * from each other.
     */
    private int OrderType;
    private String OrderTypeDoc;
    private String Provinces;
    private String SendRemark;
    private String Sender;
    private String SenderId;
    private String SenderRank;
    private String SenderRankId;
    private String SerialNum;
    private String Street;
    private String TeamId;
    private String TeamName;
    /**
     * Stored as given and not summed from details, so after editing the line items a caller must
     * set it again if it should match them. As a double it cannot hold every decimal exactly: 0.1
     * + 0.2 gives 0.30000000000000004, so a sum of line costs may differ from this value in the
     * last digits.
     */
    private double TotalCost;
    /**
     * Like TotalCost, a stored value and not the size of details or a sum of line quantities.
     */
    private int TotalCount;
    private long UpdateTime;
    private String Updater;
    private String UpdaterName;
    /**
     * Order-level pictures are a list of strings, while each DetailsBean holds a single Pic
     * string; both are null until set.
     */
    private List<String> Pic;
    /**
     * The only field with a lowercase name; it holds the line items and is null until setDetails
     * is called, so check for null before iterating.
     */
    private List<DetailsBean> details;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAddressDetails() {
        return AddressDetails;
    }

    public void setAddressDetails(String AddressDetails) {
        this.AddressDetails = AddressDetails;
    }

    public String getAgentId() {
        return AgentId;
    }

    public void setAgentId(String AgentId) {
        this.AgentId = AgentId;
    }

    public String getAgentRank() {
        return AgentRank;
    }

    public void setAgentRank(String AgentRank) {
        this.AgentRank = AgentRank;
    }

    public String getAgentRankId() {
        return AgentRankId;
    }

    public void setAgentRankId(String AgentRankId) {
        this.AgentRankId = AgentRankId;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String Consignee) {
        this.Consignee = Consignee;
    }

    public long getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(long CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String Creator) {
        this.Creator = Creator;
    }

    public String getCreatorName() {
        return CreatorName;
    }

    public void setCreatorName(String CreatorName) {
        this.CreatorName = CreatorName;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public String getFailReason() {
        return FailReason;
    }

    public void setFailReason(String FailReason) {
        this.FailReason = FailReason;
    }

    public int getFinanceAudit() {
        return FinanceAudit;
    }

    public void setFinanceAudit(int FinanceAudit) {
        this.FinanceAudit = FinanceAudit;
    }

    public String getFinanceAuditDoc() {
        return FinanceAuditDoc;
    }

    public void setFinanceAuditDoc(String FinanceAuditDoc) {
        this.FinanceAuditDoc = FinanceAuditDoc;
    }

    public String getFnReason() {
        return FnReason;
    }

    public void setFnReason(String FnReason) {
        this.FnReason = FnReason;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    /**
     * Returns the raw field; there is no way to tell an unset flag from one set to false.
     */
    public boolean isIsUsable() {
        return IsUsable;
    }

    public void setIsUsable(boolean IsUsable) {
        this.IsUsable = IsUsable;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getNopassReason() {
        return NopassReason;
    }

    public void setNopassReason(String NopassReason) {
        this.NopassReason = NopassReason;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    public String getOrderRemark() {
        return OrderRemark;
    }

    public void setOrderRemark(String OrderRemark) {
        this.OrderRemark = OrderRemark;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public String getOrderStatusDoc() {
        return OrderStatusDoc;
    }

    public void setOrderStatusDoc(String OrderStatusDoc) {
        this.OrderStatusDoc = OrderStatusDoc;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public String getOrderTypeDoc() {
        return OrderTypeDoc;
    }

    public void setOrderTypeDoc(String OrderTypeDoc) {
        this.OrderTypeDoc = OrderTypeDoc;
    }

    public String getProvinces() {
        return Provinces;
    }

    public void setProvinces(String Provinces) {
        this.Provinces = Provinces;
    }

    public String getSendRemark() {
        return SendRemark;
    }

    public void setSendRemark(String SendRemark) {
        this.SendRemark = SendRemark;
    }

    public String getSender() {
        return Sender;
    }

    public void setSender(String Sender) {
        this.Sender = Sender;
    }

    public String getSenderId() {
        return SenderId;
    }

    public void setSenderId(String SenderId) {
        this.SenderId = SenderId;
    }

    public String getSenderRank() {
        return SenderRank;
    }

    public void setSenderRank(String SenderRank) {
        this.SenderRank = SenderRank;
    }

    public String getSenderRankId() {
        return SenderRankId;
    }

    public void setSenderRankId(String SenderRankId) {
        this.SenderRankId = SenderRankId;
    }

    public String getSerialNum() {
        return SerialNum;
    }

    public void setSerialNum(String SerialNum) {
        this.SerialNum = SerialNum;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String Street) {
        this.Street = Street;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String TeamId) {
        this.TeamId = TeamId;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String TeamName) {
        this.TeamName = TeamName;
    }

    public double getTotalCost() {
        return TotalCost;
    }

    public void setTotalCost(double TotalCost) {
        this.TotalCost = TotalCost;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public long getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(long UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getUpdater() {
        return Updater;
    }

    public void setUpdater(String Updater) {
        this.Updater = Updater;
    }

    public String getUpdaterName() {
        return UpdaterName;
    }

    public void setUpdaterName(String UpdaterName) {
        this.UpdaterName = UpdaterName;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean.
     */
    public List<String> getPic() {
        return Pic;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes to that list
     * show up here.
     */
    public void setPic(List<String> Pic) {
        this.Pic = Pic;
    }

    /**
     * Returns the same list object held by the bean, or null if none was set; changes made through
     * it alter this order's line items.
     */
    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * Stores the list by reference. When this bean is serialized, the list implementation and
     * every element in it must be serializable too, which is why DetailsBean implements
     * Serializable.
     */
    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * One line item of an order. Amounts are doubles (Num, ProdCount, Price, TotalCost), and, as
     * in the outer class, nothing here computes TotalCost from Price and a quantity; each value is
     * only stored. OrderCode and AgentId share names with outer fields but are separate values
     * that the class does not keep in step.
     */
    public static class DetailsBean implements Serializable {

        private String AgentId;
        private String BrandName;
        private String Id;
        private String InvolvBrandId;
        private String InvolvTypeId;
        /**
         * Num and ProdCount are two separate doubles that the class never compares or relates, and
         * both read 0.0 when unset.
         */
        private double Num;
        private String OrderCode;
        private double Price;
        private double ProdCount;
        private String ProdId;
        private String ProdName;
        private String Prop;
        private String PropId;
        /**
         * A nested object rather than a string. It is null until set, so callers must check it
         * before reading its fields.
         */
        private PropPriceBean PropPrice;
        private double TotalCost;
        private String TypeName;
        private String Unit;
        /**
         * Unlike the outer list of pictures, a line item carries one picture string.
         */
        private String Pic;

        public String getPic() {
            return Pic;
        }

        /**
         * The parameter is lowercase pic, so the bare Pic on the next line is the field; renaming
         * the parameter to Pic would make the line assign the parameter to itself and leave the
         * field unchanged.
         */
        public void setPic(String pic) {
            Pic = pic;
        }

        public String getAgentId() {
            return AgentId;
        }

        public void setAgentId(String AgentId) {
            this.AgentId = AgentId;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getInvolvBrandId() {
            return InvolvBrandId;
        }

        public void setInvolvBrandId(String InvolvBrandId) {
            this.InvolvBrandId = InvolvBrandId;
        }

        public String getInvolvTypeId() {
            return InvolvTypeId;
        }

        public void setInvolvTypeId(String InvolvTypeId) {
            this.InvolvTypeId = InvolvTypeId;
        }

        public double getNum() {
            return Num;
        }

        public void setNum(double Num) {
            this.Num = Num;
        }

        public String getOrderCode() {
            return OrderCode;
        }

        public void setOrderCode(String OrderCode) {
            this.OrderCode = OrderCode;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getProdCount() {
            return ProdCount;
        }

        public void setProdCount(double ProdCount) {
            this.ProdCount = ProdCount;
        }

        public String getProdId() {
            return ProdId;
        }

        public void setProdId(String ProdId) {
            this.ProdId = ProdId;
        }

        public String getProdName() {
            return ProdName;
        }

        public void setProdName(String ProdName) {
            this.ProdName = ProdName;
        }

        public String getProp() {
            return Prop;
        }

        public void setProp(String Prop) {
            this.Prop = Prop;
        }

        public String getPropId() {
            return PropId;
        }

        public void setPropId(String PropId) {
            this.PropId = PropId;
        }

        public PropPriceBean getPropPrice() {
            return PropPrice;
        }

        public void setPropPrice(PropPriceBean PropPrice) {
            this.PropPrice = PropPrice;
        }

        public double getTotalCost() {
            return TotalCost;
        }

        public void setTotalCost(double TotalCost) {
            this.TotalCost = TotalCost;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        /**
         * Groups the options of a line item as five independent strings, any of which may be null;
         * its Unit is separate from DetailsBean's own Unit. It implements Serializable because
         * DetailsBean refers to it, and Java serialization needs every reachable object to be
         * serializable.
         */
        public static class PropPriceBean implements Serializable {

            private String Size;   //尺寸 ^尺码^
            private String SocksStyles;   //款式 ^款式^
            private String BrasSize;
            private String Color;
            private String Unit;

            public String getSize() {
                return Size;
            }

            /**
             * Same pattern as DetailsBean.setPic: only the lowercase parameter lets the bare Size
             * refer to the field.
             */
            public void setSize(String size) {
                Size = size;
            }

            public String getSocksStyles() {
                return SocksStyles;
            }

            /**
             * The lowercase parameter keeps the bare SocksStyles pointing at the field.
             */
            public void setSocksStyles(String socksStyles) {
                SocksStyles = socksStyles;
            }

            public String getBrasSize() {
                return BrasSize;
            }

            public void setBrasSize(String BrasSize) {
                this.BrasSize = BrasSize;
            }

            public String getColor() {
                return Color;
            }

            public void setColor(String Color) {
                this.Color = Color;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }
        }
    }
}

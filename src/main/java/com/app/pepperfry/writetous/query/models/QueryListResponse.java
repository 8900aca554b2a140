/*
 * Holds the Gson-parsed reason tree: a list of QueryReasonSource, each holding QueryOrder types,
 * each of those holding QueryItem sub types, next to one StaticContent block. Fields are private
 * and final with getters only, so nothing here changes them after parsing. Gson runs the implicit
 * no-arg constructor first, so each initializer is the value kept when its key is missing. Every
 * class defines equals and hashCode over all of its fields, and hashCode reaches down the tree
 * because List.hashCode combines its elements' hashes.
 */
package com.app.pepperfry.writetous.query.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Query models
 */
public final class QueryListResponse {

  /**
   * Stays null when static_content is absent, so getStaticContent can return null.
   */
  @SerializedName("static_content")
  private final StaticContent staticContent = null;
  /**
   * Null when the reasons key is absent, but an empty list for reasons: [], so callers can meet
   * two different empty cases.
   */
  @SerializedName("reasons")
  private final List<QueryReasonSource> reasons = null;

  public final List<QueryReasonSource> getReasons() {
    return reasons;
  }

  public final StaticContent getStaticContent() {
    return staticContent;
  }

  @Override
  public final String toString() {
    // The prefix QueryReasonResponseModel is fixed text, not the class name, so log searches must
    // use it.
    return "QueryReasonResponseModel(staticContent=" + staticContent + ", reasons=" + reasons +
        ')';
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof QueryListResponse)) {
      return false;
    }
    QueryListResponse other = (QueryListResponse) o;
    // Returns false at the first field for which b.f yields false: staticContent first, then
    // reasons.
    if (!ch.qos.logback.core.pattern.util.b.f(staticContent, other.staticContent)) {
      return false;
    }
    if (!ch.qos.logback.core.pattern.util.b.f(reasons, other.reasons)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    StaticContent staticContentValue = this.staticContent;
    // Nulls count as 0. With staticContent null and reasons an empty list, whose List hash is 1,
    // the result is 0 * 31 + 1 = 1.
    int result = (staticContentValue != null ? staticContentValue.hashCode() : 0) * 31;
    List<QueryReasonSource> reasonsValue = this.reasons;
    result += reasonsValue != null ? reasonsValue.hashCode() : 0;
    return result;
  }

  /**
   * Top level of the tree: one reason, with its order types read from the JSON key type.
   */
  public static final class QueryReasonSource {
    @SerializedName("id")
    private final Integer id = null;
    @SerializedName("name")
    private final String name = null;
    @SerializedName("label")
    private final String label = null;
    /**
     * Kept false when show_order is missing from the JSON, while showNext below is kept true.
     */
    @SerializedName("show_order")
    private final Boolean showOrder = false;
    @SerializedName("info_msg")
    private final String infoMsg = null;
    @SerializedName("show_next")
    private final Boolean showNext = true;
    /**
     * Named types but read from the singular key type.
     */
    @SerializedName("type")
    private final List<QueryOrder> types = null;

    public final Integer getId() {
      return id;
    }

    public final String getInfoMsg() {
      return infoMsg;
    }

    public final String getLabel() {
      return label;
    }

    public final String getName() {
      return name;
    }

    public final Boolean getShowNext() {
      return showNext;
    }

    public final Boolean getShowOrder() {
      return showOrder;
    }

    public final List<QueryOrder> getTypes() {
      return types;
    }

    // The names the screen-state mappers use: the code is the label, the orders are the types,
    // the flag tells whether an order id is asked for and the message is the info text.
    public final String getCode() { return label; }

    /**
     * Returns the same list reference as getTypes, so a change made through either getter shows in
     * both.
     */
    public final List<QueryOrder> getOrders() { return types; }

    public final Boolean getFlag() { return showOrder; }

    public final String getMessage() { return infoMsg; }

    @Override
    public final String toString() {
      return "QueryReasonModel(id=" + id + ", name=" + name + ", label=" + label + ", showOrder=" +
          showOrder + ", infoMsg=" + infoMsg + ", showNext=" + showNext + ", types=" + types +
          ')';
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof QueryReasonSource)) {
        return false;
      }
      QueryReasonSource other = (QueryReasonSource) o;
      if (!ch.qos.logback.core.pattern.util.b.f(id, other.id)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(name, other.name)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(label, other.label)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(showOrder, other.showOrder)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(infoMsg, other.infoMsg)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(showNext, other.showNext)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(types, other.types)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      Integer idValue = this.id;
      // With only the defaults set, showOrder false adds 1237, giving 38347 after * 31. The null
      // infoMsg step makes that 1188757, and adding showNext true's 1231 then multiplying by 31
      // gives 36889628. Null types adds 0.
      int result = (idValue != null ? idValue.hashCode() : 0) * 31;
      String nameValue = this.name;
      result = (result + (nameValue != null ? nameValue.hashCode() : 0)) * 31;
      String labelValue = this.label;
      result = (result + (labelValue != null ? labelValue.hashCode() : 0)) * 31;
      Boolean showOrderValue = this.showOrder;
      result = (result + (showOrderValue != null ? showOrderValue.hashCode() : 0)) * 31;
      String infoMsgValue = this.infoMsg;
      result = (result + (infoMsgValue != null ? infoMsgValue.hashCode() : 0)) * 31;
      Boolean showNextValue = this.showNext;
      result = (result + (showNextValue != null ? showNextValue.hashCode() : 0)) * 31;
      List<QueryOrder> typesValue = this.types;
      result += typesValue != null ? typesValue.hashCode() : 0;
      return result;
    }
  }


  /**
   * Middle level of the tree: one order type, and the only class here carrying parentId, with its
   * sub types read from sub_type.
   */
  public static final class QueryOrder {
    @SerializedName("id")
    private final Integer id = null;
    @SerializedName("parent_id")
    private final Integer parentId = null;
    @SerializedName("name")
    private final String name = null;
    @SerializedName("label")
    private final String label = null;
    @SerializedName("info_msg")
    private final String infoMsg = null;
    /**
     * Kept true when show_next is absent; showProduct below is kept false.
     */
    @SerializedName("show_next")
    private final Boolean showNext = true;
    @SerializedName("show_product")
    private final Boolean showProduct = false;
    /**
     * Read from the key sub_type; getItems returns this same list reference.
     */
    @SerializedName("sub_type")
    private final List<QueryItem> subTypes = null;

    public final Integer getId() {
      return id;
    }

    public final String getInfoMsg() {
      return infoMsg;
    }

    public final String getLabel() {
      return label;
    }

    public final String getName() {
      return name;
    }

    public final Boolean getShowNext() {
      return showNext;
    }

    public final Boolean getShowProduct() {
      return showProduct;
    }

    public final List<QueryItem> getSubTypes() {
      return subTypes;
    }

    // The mappers' names: code = label, items = sub types, flag = whether products are asked for.
    public final String getCode() { return label; }

    public final List<QueryItem> getItems() { return subTypes; }

    public final Boolean getFlag() { return showProduct; }

    public final String getMessage() { return infoMsg; }

    @Override
    public final String toString() {
      return "QueryTypeModel(id=" + id + ", parentId=" + parentId + ", name=" + name + ", label=" +
          label + ", infoMsg=" + infoMsg + ", showNext=" + showNext + ", showProduct=" +
          showProduct + ", subTypes=" + subTypes + ')';
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof QueryOrder)) {
        return false;
      }
      QueryOrder other = (QueryOrder) o;
      if (!ch.qos.logback.core.pattern.util.b.f(id, other.id)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(parentId, other.parentId)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(name, other.name)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(label, other.label)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(infoMsg, other.infoMsg)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(showNext, other.showNext)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(showProduct, other.showProduct)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(subTypes, other.subTypes)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      Integer idValue = this.id;
      // The defaults alone hash to 1221338. showNext's 1231 times 31 gives 38161, then adding
      // showProduct's 1237 and multiplying by 31 gives 1221338, and null subTypes adds 0.
      int result = (idValue != null ? idValue.hashCode() : 0) * 31;
      Integer parentIdValue = this.parentId;
      result = (result + (parentIdValue != null ? parentIdValue.hashCode() : 0)) * 31;
      String nameValue = this.name;
      result = (result + (nameValue != null ? nameValue.hashCode() : 0)) * 31;
      String labelValue = this.label;
      result = (result + (labelValue != null ? labelValue.hashCode() : 0)) * 31;
      String infoMsgValue = this.infoMsg;
      result = (result + (infoMsgValue != null ? infoMsgValue.hashCode() : 0)) * 31;
      Boolean showNextValue = this.showNext;
      result = (result + (showNextValue != null ? showNextValue.hashCode() : 0)) * 31;
      Boolean showProductValue = this.showProduct;
      result = (result + (showProductValue != null ? showProductValue.hashCode() : 0)) * 31;
      List<QueryItem> subTypesValue = this.subTypes;
      result += subTypesValue != null ? subTypesValue.hashCode() : 0;
      return result;
    }
  }


  /**
   * Leaf level of the tree: a sub type with no list of its own, so hashCode recursion stops here.
   */
  public static final class QueryItem {
    @SerializedName("id")
    private final Integer id = null;
    @SerializedName("name")
    private final String name = null;
    @SerializedName("label")
    private final String label = null;
    @SerializedName("info_msg")
    private final String infoMsg = null;
    /**
     * Kept true when show_next is absent; QueryItem offers no flag alias.
     */
    @SerializedName("show_next")
    private final Boolean showNext = true;

    public final Integer getId() {
      return id;
    }

    public final String getInfoMsg() {
      return infoMsg;
    }

    public final String getLabel() {
      return label;
    }

    public final String getName() {
      return name;
    }

    public final Boolean getShowNext() {
      return showNext;
    }

    // The mappers' names: code = label, message = info text.
    public final String getCode() { return label; }

    public final String getMessage() { return infoMsg; }

    @Override
    public final String toString() {
      return "QuerySubTypeModel(id=" + id + ", name=" + name + ", label=" + label + ", infoMsg=" +
          infoMsg + ", showNext=" + showNext + ')';
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof QueryItem)) {
        return false;
      }
      QueryItem other = (QueryItem) o;
      if (!ch.qos.logback.core.pattern.util.b.f(id, other.id)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(name, other.name)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(label, other.label)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(infoMsg, other.infoMsg)) {
        return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(showNext, other.showNext)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      Integer idValue = this.id;
      // Only the last field skips the final * 31, so an item with every field null except the
      // default showNext hashes to Boolean.TRUE's 1231.
      int result = (idValue != null ? idValue.hashCode() : 0) * 31;
      String nameValue = this.name;
      result = (result + (nameValue != null ? nameValue.hashCode() : 0)) * 31;
      String labelValue = this.label;
      result = (result + (labelValue != null ? labelValue.hashCode() : 0)) * 31;
      String infoMsgValue = this.infoMsg;
      result = (result + (infoMsgValue != null ? infoMsgValue.hashCode() : 0)) * 31;
      Boolean showNextValue = this.showNext;
      result += showNextValue != null ? showNextValue.hashCode() : 0;
      return result;
    }
  }
}

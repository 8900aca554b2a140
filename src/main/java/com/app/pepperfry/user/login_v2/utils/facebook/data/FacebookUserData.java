/*
 * Holds one Facebook login's token and profile fields as an immutable value, all of them final
 * Strings. Equality compares all seven fields. hashCode folds the same seven fields in declaration
 * order, and toString prints every field.
 */
package com.app.pepperfry.user.login_v2.utils.facebook.data;



public final class FacebookUserData {
   public final String token;
   public final String id;
   public final String email;
   public final String name;
   public final String firstName;
   public final String lastName;
   public final String photoUrl;

   public FacebookUserData(String token, String id, String email, String name, String firstName, String lastName, String photoUrl) {
      this.token = token;
      this.id = id;
      this.email = email;
      this.name = name;
      this.firstName = firstName;
      this.lastName = lastName;
      this.photoUrl = photoUrl;
   }

   @Override
   public String toString() {
      // The printed label is FacebookUserDataModel, which differs from the class name.
      StringBuilder builder = new StringBuilder("FacebookUserDataModel(token=");
      return builder.append(this.token).append(", id=").append(this.id).append(", email=").append(this.email).append(", name=").append(this.name).append(", firstName=").append(this.firstName).append(", lastName=").append(this.lastName).append(", photoUrl=").append(this.photoUrl).append(')').toString();
   }

   @Override
   public boolean equals(Object other) {
      // The same instance is equal at once. Null fails the instanceof check, so null or any other
      // type is unequal.
      if (this == other) {
         return true;
      } else if (!(other instanceof FacebookUserData)) {
         return false;
      } else {
         FacebookUserData that = (FacebookUserData)other;
         // Fields are checked one by one in declaration order with b.f, and the method returns
         // false at the first field that fails.
         if (!ch.qos.logback.core.pattern.util.b.f(this.token, that.token)) {
            return false;
         } else if (!ch.qos.logback.core.pattern.util.b.f(this.id, that.id)) {
            return false;
         } else if (!ch.qos.logback.core.pattern.util.b.f(this.email, that.email)) {
            return false;
         } else if (!ch.qos.logback.core.pattern.util.b.f(this.name, that.name)) {
            return false;
         } else if (!ch.qos.logback.core.pattern.util.b.f(this.firstName, that.firstName)) {
            return false;
         } else if (!ch.qos.logback.core.pattern.util.b.f(this.lastName, that.lastName)) {
            return false;
         } else {
            return ch.qos.logback.core.pattern.util.b.f(this.photoUrl, that.photoUrl);
         }
      }
   }

   @Override
   public int hashCode() {
      // A null field contributes 0, so an object with every field null hashes to 0. Example: if
      // only id is "a" (hash 97), the result is 97 multiplied by 31 five more times. The int
      // arithmetic simply wraps on overflow.
      int result = this.token == null ? 0 : this.token.hashCode();
      result = result * 31 + (this.id == null ? 0 : this.id.hashCode());
      result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
      result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
      result = result * 31 + (this.firstName == null ? 0 : this.firstName.hashCode());
      result = result * 31 + (this.lastName == null ? 0 : this.lastName.hashCode());
      result = result * 31 + (this.photoUrl == null ? 0 : this.photoUrl.hashCode());
      return result;
   }
}

/*
 * Gson model for the details form payload: a steps list read from the steps key. equals and
 * hashCode are based on that list alone, and toString prints it under the label
 * BFCDetailsResponseModel.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DetailsResponseModel {

   @SerializedName("steps")
   private  List<BfcStepModel> steps;

   @Override
   public final String toString() {
      return new StringBuilder("BFCDetailsResponseModel(steps=").append(steps).append(')').toString();
   }

   
   public final List<BfcStepModel> getSteps() {
      return this.steps;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DetailsResponseModel)) {
         return false;
      } else {
         DetailsResponseModel that = (DetailsResponseModel)other;
         return ch.qos.logback.core.pattern.util.b.f(this.steps, that.steps);
      }
   }
 
   @Override
   public final int hashCode() {
      List<BfcStepModel> steps = this.steps;
      // A missing steps list hashes to 0.
      return steps == null ? 0 : steps.hashCode();
   }
}

/*
 * Describes one question in a form step. Fields with SerializedName come from the JSON payload and
 * are final. The three ParseField fields, enteredText, showError and stepMandatory, are public and
 * can be changed after parsing. Answers nest as OptionModel entries, each with its own mutable
 * checked flag, and SelectionModel records one chosen answer by question position, id, text and
 * option position. equals and hashCode in QuestionModel and OptionModel cover every field, the
 * mutable ones included, so changing those changes equality and hash.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models;

import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class QuestionModel {
   @SerializedName("id")
   private  final String id;
   @SerializedName("title")
   private  final String title;
   @SerializedName("details")
   private  final String details;
   @SerializedName("type")
   private  final String type;
   @SerializedName("is_mandatory")
   private  final boolean mandatory;
   @SerializedName("error_text")
   private  final String errorText;
   @SerializedName("options")
   private  final List<OptionModel> options;
   @SerializedName("footer")
   private  final String footer;
   /**
    * Changes after parsing affect equals and hashCode. Editing this while the model is a HashMap
    * key or in a HashSet strands it in its old bucket. The same holds for showError and
    * stepMandatory.
    */
   @ParseField
   public String enteredText;
   @ParseField
   public boolean showError;
   @ParseField
   public boolean stepMandatory;

   /**
    * Stores every value as given, without null checks; options keeps the very list reference
    * passed in.
    */
   public QuestionModel(String id, String title, String details, String type, boolean mandatory, String errorText,
                        List<OptionModel> options, String footer, String enteredText, boolean showError, boolean stepMandatory) {
      this.id = id;
      this.title = title;
      this.details = details;
      this.type = type;
      this.mandatory = mandatory;
      this.errorText = errorText;
      this.options = options;
      this.footer = footer;
      this.enteredText = enteredText;
      this.showError = showError;
      this.stepMandatory = stepMandatory;
   }

   
   @Override
   public final String toString() {
      // Output is labelled BFCQuestionModel and prints mandatory and stepMandatory as isMandatory
      // and isStepMandatory, so log text does not match the field names.
      return new StringBuilder("BFCQuestionModel(id=").append(this.id).append(", title=").append(this.title).append(", details=").
                      append(this.details).append(", type=").append(this.type).append(", isMandatory=").append(this.mandatory)
                      .append(", errorText=").append(this.errorText).append(", options=").append(this.options).
                      append(", footer=").append(this.footer).append(", enteredText=").append(this.enteredText).
                      append(", showError=").append(this.showError).append(", isStepMandatory=").append(this.stepMandatory).append(')').toString();
   }

   /**
    * Makes a shallow copy holding all eleven field values. The copy shares the options list and
    * its OptionModel objects with the source, so toggling checked on an option is seen through
    * both. A null model throws NullPointerException at the first field read.
    */
   public static QuestionModel copy(QuestionModel model) {
      String id = model.id;
      String title = model.title;
      String details = model.details;
      String type = model.type;
      boolean mandatory = model.mandatory;
      String errorText = model.errorText;
      List<OptionModel> options = model.options;
      String footer = model.footer;
      String enteredText = model.enteredText;
      boolean showError = model.showError;
      boolean stepMandatory = model.stepMandatory;
      Objects.requireNonNull(model);
      return new QuestionModel(id, title, details, type, mandatory, errorText, options, footer, enteredText,
              showError, stepMandatory);
   }


   
   public final String getDetails() {
      return this.details;
   }

  
   public final String getErrorText() {
      return this.errorText;
   }

   
   public final String getFooter() {
      return this.footer;
   }

   
   public final String getId() {
      return this.id;
   }

   
   /**
    * Returns the stored list itself, not a copy, so a caller changing it changes this model and
    * its hash.
    */
   public final List<OptionModel> getOptions() {
      return this.options;
   }

   
   public final String getTitle() {
      return this.title;
   }

  
   public final String getType() {
      return this.type;
   }

 
   /**
    * Reflects the is_mandatory key. BookFreeConsultationDetailsViewModel.loadStep uses it to sort
    * questions into the mandatory or optional list.
    */
   public final boolean isMandatory() {
      return this.mandatory;
   }

   @Override
   public final int hashCode() {
      // Folds fields in declaration order with multiplier 31, counting null as 0 and booleans as 1
      // or 0. With only id "a" set (hash 97) and everything else null or false, the result is 97
      // times 31 to the tenth power, which wraps in int arithmetic.
      int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
      result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
      result = (result + (this.details == null ? 0 : this.details.hashCode())) * 31;
      result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
      result = (result + (this.mandatory ? 1 : 0)) * 31;
      result = (result + (this.errorText == null ? 0 : this.errorText.hashCode())) * 31;
      result = (result + (this.options == null ? 0 : this.options.hashCode())) * 31;
      result = (result + (this.footer == null ? 0 : this.footer.hashCode())) * 31;
      result = (result + (this.enteredText != null ? this.enteredText.hashCode() : 0)) * 31;
      result = (result + (this.showError ? 1 : 0)) * 31;
      return result + (this.stepMandatory ? 1 : 0);
   }

   @Override
   public final boolean equals(Object other) {
      // Fields are compared in declaration order, and the first difference returns false; the
      // three booleans are compared with != directly.
      if (this == other) {
         return true;
      } else if (!(other instanceof QuestionModel)) {
         return false;
      } else {
         QuestionModel that = (QuestionModel) other;
         if (!ch.qos.logback.core.pattern.util.b.f(this.id, that.id)) {
            return false;
         } else if (!ch.qos.logback.core.pattern.util.b.f(this.title, that.title)) {
            return false;
         } else if (!ch.qos.logback.core.pattern.util.b.f(this.details, that.details)) {
            return false;
         } else if (!ch.qos.logback.core.pattern.util.b.f(this.type, that.type)) {
            return false;
         } else if (this.mandatory != that.mandatory) {
            return false;
         } else if (!ch.qos.logback.core.pattern.util.b.f(this.errorText, that.errorText)) {
            return false;
         } else if (!ch.qos.logback.core.pattern.util.b.f(this.options, that.options)) {
            return false;
         } else if (!ch.qos.logback.core.pattern.util.b.f(this.footer, that.footer)) {
            return false;
         } else if (!ch.qos.logback.core.pattern.util.b.f(this.enteredText, that.enteredText)) {
            return false;
         } else if (this.showError != that.showError) {
            return false;
         } else {
            return this.stepMandatory == that.stepMandatory;
         }
      }
   }

  

   /**
    * One selectable answer, parsed from the id and label keys. checked is mutable after parsing
    * and is part of equals and hashCode, so toggling it changes the option's equality. Only label
    * has a getter.
    */
   public static final class OptionModel {
      @SerializedName("id")
      private String id;
      @SerializedName("label")
      private String label;
      @ParseField
      public boolean checked;

      @Override
      public final String toString() {
         // Printed under the label BFCOptionsModel, not the class name.
         return new StringBuilder("BFCOptionsModel(id=").append(this.id).append(", label=").append(this.label).append(", checked=").append(this.checked).append(')').toString();
      }

      
      public final String getLabel() {
         return this.label;
      }

      
      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof OptionModel)) {
            return false;
         } else {
            OptionModel that = (OptionModel) other;
            if (!ch.qos.logback.core.pattern.util.b.f(this.id, that.id)) {
               return false;
            } else if (!ch.qos.logback.core.pattern.util.b.f(this.label, that.label)) {
               return false;
            } else {
               return this.checked == that.checked;
            }
         }
      }

      @Override
      public final int hashCode() {
         // With id "a" (97), label "b" (98) and checked false: (97*31 + 98)*31 + 0 = 96255.
         int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
         result = (result + (this.label != null ? this.label.hashCode() : 0)) * 31;
         return result + (this.checked ? 1 : 0);
      }
   }

   /**
    * Immutable record of one choice: the question's position and id, the chosen text, and the
    * chosen option's position, all in public final fields.
    */
   public static final class SelectionModel {
      public final int questionPosition;
      public final String questionId;
      public final String selection;
      public final int optionPosition;

      public SelectionModel(int questionPosition, String questionId, String selection, int optionPosition) {
         this.questionPosition = questionPosition;
         this.questionId = questionId;
         this.selection = selection;
         this.optionPosition = optionPosition;
      }

     
      @Override
      public final String toString() {
         // Printed under the label BFCSelectionModel, not the class name.
         return new StringBuilder("BFCSelectionModel(questionPosition=").append(this.questionPosition).append(", questionId=").append(this.questionId).
                         append(", selection=").append(this.selection).append(", optionPosition=").append(this.optionPosition).append(')').toString();
      }


      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof SelectionModel)) {
            return false;
         } else {
            SelectionModel that = (SelectionModel) other;
            // Both int positions and both strings must match for two selections to be equal.
            if (this.questionPosition != that.questionPosition) {
               return false;
            } else if (!ch.qos.logback.core.pattern.util.b.f(this.questionId, that.questionId)) {
               return false;
            } else if (!ch.qos.logback.core.pattern.util.b.f(this.selection, that.selection)) {
               return false;
            } else {
               return this.optionPosition == that.optionPosition;
            }
         }
      }

    
      @Override
      public final int hashCode() {
         // For questionPosition 1, questionId "a" (97), selection null and optionPosition 2:
         // ((1*31 + 97)*31 + 0)*31 + 2 = 123010.
         int result = this.questionPosition * 31;
         result = (result + (this.questionId == null ? 0 : this.questionId.hashCode())) * 31;
         return (result + (this.selection != null ? this.selection.hashCode() : 0)) * 31 + this.optionPosition;
      }
   }
}

/*
 * Runnable that stores three untyped values and a kind, and casts them only when run. Kind 0
 * passes a MainActivity its RatingData2 and response string through handleRatingData. Any other
 * kind passes the three values to SessionManager.b. A kind that does not match its values fails
 * with a ClassCastException in run, not in the constructor.
 */
package com.app.pepperfry.main;

import android.content.Context;
import android.os.Handler;

import com.app.pepperfry.rating.models.RatingData2;
import com.google.firebase.perf.session.SessionManager;

public final class ActionTask implements Runnable {

   public final int kind;
   public final Object f;
   public final Object s;


   public ActionTask(Object f, Object s, Object t, int kind) {
      this.kind = kind;
      this.f=f;
      this.s = s;
      this.t = t;
   }

   /**
    * Declared after the constructor but still assigned there, as Java allows for final fields.
    */
   public final Object t;


   @Override
   public final void run() {

      switch (kind){
         case 0:{
            MainActivity activity = (MainActivity)this.f;
            RatingData2 data = (RatingData2)this.s;
            String response = (String)t;
            Handler handler = MainActivity.handler;
            activity.handleRatingData(data, response);
            break;
         }
         default:{
            SessionManager.b((SessionManager) f, (Context) s, (com.google.firebase.perf.session.a_2) t);
            break;
         }

      }
   }
}

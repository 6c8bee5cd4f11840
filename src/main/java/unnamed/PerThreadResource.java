/*
 * Gives each thread its own lazily built resource, and kind decides which one. The options are a
 * frame dispatcher context, a Random, a date parser, a work buffer, a flag or counter, an AES
 * cipher with a fixed transformation, or a SecureRandom. ThreadLocal calls initialValue once per
 * thread on the first get, so per-thread objects such as Cipher instances are not shared between
 * threads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.google.crypto.tink.subtle.EngineFactory;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Random;

import javax.crypto.Cipher;

public final class PerThreadResource extends ThreadLocal {
   public final int kind;

   public PerThreadResource(int i) {
      this.kind = i;
   }

   @Override
   public final Object initialValue() {
      int i = this.kind;
      Object cartesianSetter = null;
      switch (i) {
         // Needs a Looper on the current thread. It pairs the Choreographer with an async Handler
         // on that Looper and combines the dispatcher with its frame clock. With no Looper,
         // Checks.fail is called and cartesianSetter stays null.
         case 0: {
            Object mainDispatcher = FrameDispatcher.MAIN;
            Choreographer choreographer = Choreographer.getInstance();
            Looper looper = Looper.myLooper();
            if (looper != null) {
               Handler handler = Handler.createAsync(looper);
               FrameDispatcher dispatcher = new FrameDispatcher(choreographer, handler);
               cartesianSetter = CoroutineContexts.plus(dispatcher, dispatcher.frameClock);
            } else {
               Checks.fail("no Looper on this thread");
            }
            return cartesianSetter;
         }
         case 1:
            return new Random();
         case 2:
            return new DateParser();
         case 3: {
            ResourceHolder holder = new ResourceHolder(25);
            SimpleDateFormat[] formats = new SimpleDateFormat[DateFormats.PATTERNS.length];
            return holder;
         }
         case 4:
            return new WorkBuffer();
         case 5:
            return Boolean.FALSE;
         case 6:
            // Creates a 32-byte heap buffer for each thread, with position 0 and limit 32 when
            // created.
            return ByteBuffer.allocate(32);
         case 7:
            return 0L;
         case 8:
            return new EncodingState();
         case 9:
            // Each cipher branch reports a GeneralSecurityException and leaves the value null, so
            // callers of get must check for null.
            try {
               cartesianSetter = (Cipher)EngineFactory.CIPHER.getInstance("AES/GCM/NoPadding");
            }
            catch (GeneralSecurityException e) {
               Failures.report(e);
            }

            return cartesianSetter;
         case 10:
            try {
               Cipher cipher = (Cipher)EngineFactory.CIPHER.getInstance("AES/GCM-SIV/NoPadding");
               cartesianSetter = cipher;
               // A GCM-SIV cipher that CipherChecks rejects is also returned as null.
               if (!CipherChecks.isUsable(cipher)) {
                  return null;
               }
            }
            catch (GeneralSecurityException e) {
               Failures.report(e);
            }

            return cartesianSetter;
         case 11: {
            Provider preferredProvider = SecurityProviders.preferred();
            SecureRandom result;
            // Tries the preferred provider, then a Conscrypt provider loaded by reflection, then
            // the platform default. Any failure moves on to the next choice.
            found: {
               if (preferredProvider != null) {
                  try {
                     result = SecureRandom.getInstance("", preferredProvider);
                     break found;
                  } catch (GeneralSecurityException ignored) {}
               }

               Provider conscryptProvider = null;
               try {
                  conscryptProvider = (Provider) Class.forName("org.conscrypt.Conscrypt")
                        .getMethod("newProvider").invoke(null);
               } catch (Throwable ignored) {}

               if (conscryptProvider != null) {
                  try {
                     result = SecureRandom.getInstance("", conscryptProvider);
                     break found;
                  } catch (GeneralSecurityException ignored) {}
               }

               result = new SecureRandom();
            }
            // Draws one value so that the generator seeds itself now rather than on the thread's
            // first real use.
            result.nextLong();
            return result;
         }
         case 12:
            try {
               cartesianSetter = (Cipher)EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding");
            }
            catch (GeneralSecurityException e) {
               Failures.report(e);
            }

            return cartesianSetter;
         case 13:
            try {
               cartesianSetter = (Cipher)EngineFactory.CIPHER.getInstance("AES/CTR/NoPadding");
            }
            catch (GeneralSecurityException e) {
               Failures.report(e);
            }

            return cartesianSetter;
         default:
            try {
               cartesianSetter = (Cipher)EngineFactory.CIPHER.getInstance("AES/CTR/NOPADDING");
            }
            catch (GeneralSecurityException e) {
               Failures.report(e);
            }

            return cartesianSetter;
      }
   }
}

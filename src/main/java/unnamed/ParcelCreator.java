/*
 * Acts as the Parcelable creator for a parcelled list and several saved-state types, chosen by
 * creatorId. Id 0 is the list, 1 to 6 map to specific saved-state classes, and any other id maps
 * to ViewSavedState. createFromParcel and newArray must keep the same id-to-type mapping so that
 * arrays hold what is read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
   public final int creatorId;

   public ParcelCreator(int i) {
      this.creatorId = i;
   }

   /**
    * Reads an int count, then that many values with the given class loader, or with this class's
    * loader when none is given. A count of 0 returns an empty list at once, and a negative count
    * skips the loop and also builds an empty list.
    */
   public static ParcelList readCollection(Parcel parcel, ClassLoader classLoader) {
      ClassLoader effectiveLoader = classLoader;
      if (classLoader == null) {
         effectiveLoader = ParcelCreator.class.getClassLoader();
      }

      int size = parcel.readInt();
      if (size == 0) {
         return new ParcelList();
      } else {
         ListBuilder builder = ListFactory.DEFAULT.newBuilder();

         for(int i = 0; i < size; ++i) {
            Object obj = parcel.readValue(effectiveLoader);
            builder.add(obj);
         }

         return new ParcelList(builder.build());
      }
   }

   @Override
public final Object createFromParcel(Parcel parcel) {
      switch (this.creatorId) {
         case 0:
            return readCollection(parcel, null);
            
         case 1:
            return new ToggleSavedState(parcel, null);
            
         case 2:
            return new ListSavedState(parcel, null);
            
         case 3:
            return new PagerSavedState(parcel, null);
            
         case 4:
            return new DrawerSavedState(parcel, null);
            
         case 5:
            return new SliderSavedState(parcel, null);
            
         case 6:
            return new TabSavedState(parcel, null);
      }
      return new ViewSavedState(parcel, null);
   }

   @Override
public final Object[] newArray(int i) {
      switch (this.creatorId) {
         case 0:
            return new ParcelList[i];
            
         case 1:
            return new ToggleSavedState[i];
            
         case 2:
            return new ListSavedState[i];
            
         case 3:
            return new PagerSavedState[i];
            
         case 4:
            return new DrawerSavedState[i];
            
         case 5:
            return new SliderSavedState[i];
            
         case 6:
            return new TabSavedState[i];
            
         default:
            return new ViewSavedState[i];
      }
   }

   @Override
public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
      switch (this.creatorId) {
         case 0:
            return readCollection(parcel, classLoader);
            
         case 1:
            return new ToggleSavedState(parcel, classLoader);
            
         case 2:
            return new ListSavedState(parcel, classLoader);
            
         case 3:
            return new PagerSavedState(parcel, classLoader);
            
         case 4:
            return new DrawerSavedState(parcel, classLoader);
            
         case 5:
            return new SliderSavedState(parcel, classLoader);
            
         case 6:
            return new TabSavedState(parcel, classLoader);
            
         default:
            return new ViewSavedState(parcel, classLoader);
      }
   }
}

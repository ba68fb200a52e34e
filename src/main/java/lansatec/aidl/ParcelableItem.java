/*
 * Carries one entry, an int index and a string label, across Binder as a Parcelable, as in the
 * typed list that IRemoteApi writes. writeToParcel writes the index and then the label. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package lansatec.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableItem implements Parcelable {

  /**解析Parcelable对象的工厂工具类*/
  public static final Creator<ParcelableItem> CREATOR = new Creator<ParcelableItem>() {
    @Override public ParcelableItem createFromParcel(Parcel source) {
      return new ParcelableItem(source);
    }

    @Override public ParcelableItem[] newArray(int size) {
      return new ParcelableItem[size];
    }
  };

  /**自定义Parcelable类的属性，并非一定是JAVA对象，也可以是基本数据类型*/
  public int index;
  public String label;

  public ParcelableItem(int index, String label) {
    this.index = index;
    this.label = label;
  }

  @Override public int describeContents() {
    // Zero declares that no file descriptors are written into the parcel.
    return 0;
  }

  /**【开发】Parcelable序列化*/
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(index);
    dest.writeString(label);
  }

  /**【开发】Parcelable反序列化，将Parcel对象字段读取到自定义对象中，顺序需要与writeToParcel一至*/
  public ParcelableItem(Parcel in) {
    this.index = in.readInt();
    this.label = in.readString();
  }
}

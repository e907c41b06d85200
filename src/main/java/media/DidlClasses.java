/*
 * Holds shared Cling DIDL class constants for audio, image and video, plus string type ids; audio
 * and video use container classes while image uses an item class.
 */
package media;

import org.fourthline.cling.support.model.DIDLObject;

/**
 * Content type ids and DIDL classes.
 */
public class DidlClasses {

     public static final DIDLObject.Class AUDIO_CLASS = new DIDLObject.Class("object.container.audio");

     public static final DIDLObject.Class IMAGE_CLASS = new DIDLObject.Class("object.item.imageItem");

     public static final DIDLObject.Class VIDEO_CLASS = new DIDLObject.Class( "object.container.video");

     public static final String TYPE_0 = "0";

     public static final String TYPE_10 = "10";

     public static final String TYPE_20 = "20";

     public static final String TYPE_30 = "30";


}

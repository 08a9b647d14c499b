/*
 * Holds a morphable path with trim start, end and offset values, and builds five property actors
 * that animate these between two states. generateActors must run before inviteAnimationActors;
 * until then mActors is empty and only the base invitation happens. copy and copyFrom duplicate
 * the base state, then the path and trim values.
 */
package com.yandex.quark.oknyx;


import java.util.List;

public class OknyxAnimationData$MorphableOknyxObject extends OknyxAnimationData$OknyxObject {

   public PathParser$PathDataNode[] pathData;
   public OknyxAnimationData$OknyxObject$ActorInner[] mActors;
   public float trimStart;
   public float trimEnd;
   public float trimOffset;

   public OknyxAnimationData$MorphableOknyxObject() {
      super(0);
      // By default the path is empty and there are no actors, and the trim window runs from 0 to 1
      // with no offset.
      this.pathData = new PathParser$PathDataNode[0];
      this.mActors = new OknyxAnimationData$OknyxObject$ActorInner[0];
      this.trimEnd = 1.0F;
   }

   @Override
   public OknyxAnimationData$MorphableOknyxObject copy() {
      OknyxAnimationData$MorphableOknyxObject copy = new OknyxAnimationData$MorphableOknyxObject();
      copy.copyFrom(this);
      return copy;
   }

   public final void copyFrom(OknyxAnimationData$MorphableOknyxObject source) {
      this.copyFrom((OknyxAnimationData$OknyxObject)source);
      // Passing the current array lets smartCopyNodes reuse it as the destination.
      this.pathData = PathDataNodesKt.smartCopyNodes(source.pathData, this.pathData);
      this.trimStart = source.trimStart;
      this.trimEnd = source.trimEnd;
      this.trimOffset = source.trimOffset;
   }

   @Override
   public void generateActors() {
      super.generateActors();
      // The ids must match the switch cases in the actor class; id 4 handles the paint style.
      this.mActors = new OknyxAnimationData$OknyxObject$ActorInner[]{
         new OknyxAnimationData$MorphableOknyxObject$1(this, 0),
         new OknyxAnimationData$MorphableOknyxObject$1(this, 1),
         new OknyxAnimationData$MorphableOknyxObject$1(this, 2),
         new OknyxAnimationData$MorphableOknyxObject$1(this, 3),
         new OknyxAnimationData$MorphableOknyxObject$1(this, 4)
      };
   }

   public final void inviteAnimationActors(
      List list,
      OknyxAnimationData$MorphableOknyxObject previous,
      OknyxAnimationData$MorphableOknyxObject next
   ) {
      // The base object's invitation runs first, then each property actor's in id order.
      this.inviteAnimationActors(list, (OknyxAnimationData$OknyxObject)previous, (OknyxAnimationData$OknyxObject)next);

      for(int i = 0; i < this.mActors.length; ++i) {
         this.mActors[i].invite(list, previous, next);
      }

   }
}

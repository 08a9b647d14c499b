/*
 * Animates one property of a morphable object between a previous and a next state, and classId
 * picks the property: 0 is the path data, 1 is trimStart, 2 is trimEnd, 3 is trimOffset, and any
 * other value is the paint style. isAcceptingInvitation reports whether that property differs
 * between the two states. For a path that cannot be morphed, and for the paint style, it also
 * writes the next value straight into owner. actSafe blends the property for a given fraction and
 * writes the result into owner. For paths it relies on the node and parameter shapes that
 * isAcceptingInvitation compares.
 */
package com.yandex.quark.oknyx;

import com.yandex.alicekit.core.utils.AnimationUtils;

import android.graphics.Paint;


import java.util.Arrays;


public final class OknyxAnimationData$MorphableOknyxObject$1 extends OknyxAnimationData$OknyxObject$ActorInner {

   /**
    * Selects the property this actor handles; generateActors creates ids 0 to 4, and any id above
    * 3 acts only in isAcceptingInvitation.
    */
   public final int classId;
   /**
    * Only owner's fields are written; previous and next are only read.
    */
   public final OknyxAnimationData$MorphableOknyxObject owner;

   public OknyxAnimationData$MorphableOknyxObject$1(OknyxAnimationData$MorphableOknyxObject owner, int classId) {
      super();
      this.classId = classId;
      this.owner = owner;
   }

   @Override
   public final void actSafe(
      float fraction,
      OknyxAnimationData$OknyxObject previous,
      OknyxAnimationData$OknyxObject next
   ) {
      // A fraction of 0 yields previous's value and 1 yields next's; for example, trimStart going
      // from 0.2 to 0.6 at fraction 0.25 gives 0.2 + 0.4 * 0.25 = 0.3.
      switch(this.classId) {
      case 0: {
         // These casts throw ClassCastException if either state is not a MorphableOknyxObject.
         OknyxAnimationData$MorphableOknyxObject previousObject = (OknyxAnimationData$MorphableOknyxObject)previous;
         OknyxAnimationData$MorphableOknyxObject nextObject = (OknyxAnimationData$MorphableOknyxObject)next;

         // The bounds come from previous's node count and each from-node's parameter count, so
         // owner's and next's arrays must be at least as long, or indexing throws.
         for(int index = 0; index < previousObject.pathData.length; ++index) {
            PathParser$PathDataNode target = this.owner.pathData[index];
            PathParser$PathDataNode from = previousObject.pathData[index];
            PathParser$PathDataNode to = nextObject.pathData[index];
            // Linear interpolation of every path parameter between the two states
            for(int param = 0; param < from.mParams.length; ++param) {
               // Example: from 10 to 20 at fraction 0.3 gives 20 * 0.3 + 0.7 * 10 = 13, the same
               // blend as the trim cases written another way.
               target.mParams[param] = to.mParams[param] * fraction + (1.0F - fraction) * from.mParams[param];
            }
         }
         break;
      }
      case 1: {
         OknyxAnimationData$MorphableOknyxObject previousObject = (OknyxAnimationData$MorphableOknyxObject)previous;
         OknyxAnimationData$MorphableOknyxObject nextObject = (OknyxAnimationData$MorphableOknyxObject)next;
         float start = previousObject.trimStart;
         this.owner.trimStart = start + (nextObject.trimStart - start) * fraction;
         break;
      }
      case 2: {
         OknyxAnimationData$MorphableOknyxObject previousObject = (OknyxAnimationData$MorphableOknyxObject)previous;
         OknyxAnimationData$MorphableOknyxObject nextObject = (OknyxAnimationData$MorphableOknyxObject)next;
         float start = previousObject.trimEnd;
         this.owner.trimEnd = start + (nextObject.trimEnd - start) * fraction;
         break;
      }
      case 3: {
         OknyxAnimationData$MorphableOknyxObject previousObject = (OknyxAnimationData$MorphableOknyxObject)previous;
         OknyxAnimationData$MorphableOknyxObject nextObject = (OknyxAnimationData$MorphableOknyxObject)next;
         float start = previousObject.trimOffset;
         this.owner.trimOffset = start + (nextObject.trimOffset - start) * fraction;
         break;
      }
      // The paint style has no continuous value to blend, so isAcceptingInvitation handles it
      // entirely.
      default:
         ;
      }

   }

   @Override
   public final boolean isAcceptingInvitation(
      OknyxAnimationData$OknyxObject previous,
      OknyxAnimationData$OknyxObject next
   ) {
      // True means the property differs between the states and should be animated.
      boolean changed;
      switch(this.classId) {
      case 0: {
         OknyxAnimationData$MorphableOknyxObject previousObject = (OknyxAnimationData$MorphableOknyxObject)previous;
         OknyxAnimationData$MorphableOknyxObject nextObject = (OknyxAnimationData$MorphableOknyxObject)next;
         PathParser$PathDataNode[] previousPath = previousObject.pathData;
         OknyxAnimationData$MorphableOknyxObject target = this.owner;

         // Paths can only be morphed when both have the same command types and parameter counts
         boolean canMorph = false;
         // An empty path on either side rules out morphing.
         if(previousPath.length != 0) {
            PathParser$PathDataNode[] nextPath = nextObject.pathData;
            if(nextPath.length != 0 && previousPath.length == nextPath.length) {
               canMorph = true;
               for(int index = 0; index < previousPath.length; ++index) {
                  PathParser$PathDataNode from = previousPath[index];
                  PathParser$PathDataNode to = nextPath[index];
                  if(from.mType != to.mType || from.mParams.length != to.mParams.length) {
                     canMorph = false;
                     break;
                  }
               }
            }
         }

         // An unmorphable path jumps: the next path is copied into owner's existing array slot at
         // once, pathChanged is flagged so the new shape is picked up, and false keeps actSafe
         // from interpolating it.
         if(!canMorph) {
            target.pathData = PathDataNodesKt.smartCopyNodes(nextObject.pathData, target.pathData);
            target.getAlternateUpdateMask().pathChanged = true;
            return false;
         }

         // The shapes match here, so the length check always passes; nodes count as equal when
         // they are the same reference, or have the same type and element-wise equal parameters.
         ActorUpdateMask mask = target.getAlternateUpdateMask();
         PathParser$PathDataNode[] fromPath = previousObject.pathData;
         PathParser$PathDataNode[] toPath = nextObject.pathData;
         boolean samePath = false;
         if(fromPath.length == toPath.length) {
            samePath = true;
            for(int index = 0; index < fromPath.length; ++index) {
               PathParser$PathDataNode from = fromPath[index];
               PathParser$PathDataNode to = toPath[index];
               boolean sameNode;
               if(from == to) {
                  sameNode = true;
               } else if(from.mType != to.mType) {
                  sameNode = false;
               } else {
                  sameNode = Arrays.equals(from.mParams, to.mParams);
               }

               if(!sameNode) {
                  samePath = false;
                  break;
               }
            }
         }

         // pathChanged mirrors the return value, so it is true only when at least one node's
         // values differ.
         changed = !samePath;
         mask.pathChanged = changed;
         return changed;
      }
      case 1: {
         OknyxAnimationData$MorphableOknyxObject previousObject = (OknyxAnimationData$MorphableOknyxObject)previous;
         OknyxAnimationData$MorphableOknyxObject nextObject = (OknyxAnimationData$MorphableOknyxObject)next;
         // Equality is decided by AnimationUtils.isEqual instead of ==, so the comparison rule
         // lives there.
         changed = !AnimationUtils.isEqual(previousObject.trimStart, nextObject.trimStart);
         break;
      }
      case 2: {
         OknyxAnimationData$MorphableOknyxObject previousObject = (OknyxAnimationData$MorphableOknyxObject)previous;
         OknyxAnimationData$MorphableOknyxObject nextObject = (OknyxAnimationData$MorphableOknyxObject)next;
         changed = !AnimationUtils.isEqual(previousObject.trimEnd, nextObject.trimEnd);
         break;
      }
      case 3: {
         OknyxAnimationData$MorphableOknyxObject previousObject = (OknyxAnimationData$MorphableOknyxObject)previous;
         OknyxAnimationData$MorphableOknyxObject nextObject = (OknyxAnimationData$MorphableOknyxObject)next;
         changed = !AnimationUtils.isEqual(previousObject.trimOffset, nextObject.trimOffset);
         break;
      }
      // A differing style is switched immediately, and false is always returned because a style
      // cannot be interpolated.
      default: {
         OknyxAnimationData$MorphableOknyxObject previousObject = (OknyxAnimationData$MorphableOknyxObject)previous;
         OknyxAnimationData$MorphableOknyxObject nextObject = (OknyxAnimationData$MorphableOknyxObject)next;
         Paint.Style previousStyle = previousObject.paintStyle;
         Paint.Style nextStyle = nextObject.paintStyle;
         if(previousStyle != nextStyle) {
            this.owner.paintStyle = nextStyle;
         }
         return false;
      }
      }

      return changed;
   }
}

/*
 * Records, for a subroutine that begins at a label, which local variable slots it uses and which
 * jump instructions call it; merge folds another record into this one and reports whether anything
 * changed.
 */
package com.evvevan.paranoid.asm.tree.analysis;

import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;

import java.util.ArrayList;
import java.util.List;

final class Subroutine {
   final LabelNode start;
   final boolean[] localsUsed;
   final List<JumpInsnNode> callers;

   Subroutine(LabelNode start, int maxLocals, JumpInsnNode caller) {
      this.start = start;
      this.localsUsed = new boolean[maxLocals];
      this.callers = new ArrayList<JumpInsnNode>();
      this.callers.add(caller);
   }

   Subroutine(Subroutine subroutine) {
      this.start = subroutine.start;
      // Clones the flags and copies the caller list, so later merges into this copy leave the
      // source record untouched.
      this.localsUsed = subroutine.localsUsed.clone();
      this.callers = new ArrayList<JumpInsnNode>(subroutine.callers);
   }

   public boolean merge(Subroutine subroutine) {
      boolean changed = false;

      int i;
      for(i = 0; i < this.localsUsed.length; ++i) {
         // Flags are only ever set, never cleared: {false,true} merged with {true,true} becomes
         // {true,true} and returns true. The other array must be at least as long as this one.
         if (subroutine.localsUsed[i] && !this.localsUsed[i]) {
            this.localsUsed[i] = true;
            changed = true;
         }
      }

      // Callers are combined only for records with the same start label; merging a different
      // subroutine contributes its local flags alone.
      if (subroutine.start == this.start) {
         for(i = 0; i < subroutine.callers.size(); ++i) {
            JumpInsnNode caller = subroutine.callers.get(i);
            if (!this.callers.contains(caller)) {
               this.callers.add(caller);
               changed = true;
            }
         }
      }

      return changed;
   }
}

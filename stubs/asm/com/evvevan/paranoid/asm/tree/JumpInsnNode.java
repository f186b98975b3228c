// Stand-in, not the library: the relocated ASM tree that com.evvevan.paranoid.asm.tree.analysis
// .Subroutine was built against is served by no registry under this package. Subroutine only keeps
// JumpInsnNode references in a list and looks them up with contains, so this declares nothing more.
package com.evvevan.paranoid.asm.tree;

public class JumpInsnNode {
}

// Stand-in, not the library: the relocated ASM tree that com.evvevan.paranoid.asm.tree.analysis
// .Subroutine was built against is served by no registry under this package. Subroutine only holds
// LabelNode references and compares them by identity, so this declares nothing more.
package com.evvevan.paranoid.asm.tree;

public class LabelNode {
}

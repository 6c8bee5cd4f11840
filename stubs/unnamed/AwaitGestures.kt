// Stand-in for Compose's gesture loop runner: runs the gesture block over the pointer input.
package unnamed

suspend fun awaitGestures(input: PointerInput, task: GestureTask) {
}

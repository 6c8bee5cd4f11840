// Stand-in for Compose UI's IntStack of the Myers diff: ranges and diagonals pushed as int groups.
package unnamed;

import java.util.Arrays;

public final class IntArrayStack {
    public int[] values;
    public int size;

    public IntArrayStack(int initialCapacity) {
        this.values = new int[Math.max(initialCapacity, 4)];
    }

    private void push(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, values.length * 2);
        }
        values[size++] = value;
    }

    public void pushRange(int oldStart, int oldEnd, int newStart, int newEnd) {
        push(oldStart);
        push(oldEnd);
        push(newStart);
        push(newEnd);
    }

    public void pushDiagonal(int x, int y, int length) {
        push(x + length);
        push(y + length);
        push(length);
    }

    /** Sorts the triples from index start to end (both triple starts) by x, then y. */
    public void quickSort(int start, int end) {
        if (start < end) {
            int pivot = partition(start, end);
            quickSort(start, pivot - 3);
            quickSort(pivot + 3, end);
        }
    }

    private int partition(int start, int end) {
        int pivot = end;
        int i = start - 3;
        for (int j = start; j < end; j += 3) {
            if (values[j] < values[pivot] || (values[j] == values[pivot] && values[j + 1] <= values[pivot + 1])) {
                i += 3;
                swap(i, j);
            }
        }
        swap(i + 3, end);
        return i + 3;
    }

    private void swap(int a, int b) {
        for (int k = 0; k < 3; k++) {
            int t = values[a + k];
            values[a + k] = values[b + k];
            values[b + k] = t;
        }
    }
}

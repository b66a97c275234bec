/*
 * Adds spacing around RecyclerView items by filling each child's offset rectangle in
 * getItemOffsets, which RecyclerView calls for every child during layout. All constructors funnel
 * into the five-argument one, so spacing and column count are fixed once the decoration is built.
 * With one column each item gets left, right and bottom space, and only position 0 gets top space.
 * With more columns, inner edges get half the space so that two neighbours together make one full
 * gap, and only the first row gets top space.
 */
package com.velmemex.educationapp.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration
{
    private int leftSpace, topSpace, rightSpace, bottomSpace;
    private int columns;

    public SpaceItemDecoration(int space)
    {
        this(space, 1);
    }

    public SpaceItemDecoration(int space, int columns)
    {
        this(space, space, columns);
    }

    public SpaceItemDecoration(int horSpace, int verSpace, int columns)
    {
        this(horSpace, verSpace, horSpace, verSpace, columns);
    }

    public SpaceItemDecoration(int leftSpace, int topSpace, int rightSpace,
                               int bottomSpace)
    {
        this(leftSpace, topSpace, rightSpace, bottomSpace, 1);
    }

    /**
     * @param columns    列数
     */
    public SpaceItemDecoration(int leftSpace, int topSpace, int rightSpace,
                               int bottomSpace, int columns)
    {
        this.leftSpace = leftSpace;
        this.topSpace = topSpace;
        this.rightSpace = rightSpace;
        this.bottomSpace = bottomSpace;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state)
    {
        // columns must be at least 1, since a value of 0 reaches the default branch and the modulo
        // divides by zero.
        switch (columns)
        {
            case 1:
                if (parent.getChildLayoutPosition(view) == 0)
                {
                    outRect.top = topSpace;
                }
                outRect.bottom = bottomSpace;
                outRect.left = leftSpace;
                outRect.right = rightSpace;
                break;

            default:
                outRect.bottom = bottomSpace;
                // With columns 3 and left and right space of 20, position 5 has 5 % 3 = 2, the
                // last column, so it gets left 10 and right 20. Position 3 has column 0, so it
                // gets left 20 and right 10. Position 4 is a middle column and gets 10 on each
                // side, so adjacent items are 10 + 10 = 20 apart.
                if (parent.getChildLayoutPosition(view) % columns == columns - 1)
                {
                    outRect.left = leftSpace / 2;
                    outRect.right = rightSpace;
                } else if (parent.getChildLayoutPosition(view) % columns == 0)
                {
                    outRect.left = leftSpace;
                    outRect.right = rightSpace / 2;
                } else
                {
                    outRect.left = leftSpace / 2;
                    outRect.right = rightSpace / 2;
                }
                // Integer division gives the row index, so only positions below columns (0 to 2
                // when columns is 3) get top space.
                if (parent.getChildLayoutPosition(view) / columns < 1)
                {
                    outRect.top = topSpace;
                }
                break;
        }
    }
}

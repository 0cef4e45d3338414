/*
 * Moves and shrinks a circular avatar as a Toolbar in the same CoordinatorLayout moves. Each time
 * the toolbar changes, onDependentViewChanged first lets computeAnchors capture start positions
 * and sizes once. It then compares the toolbar's current y with its starting y. Above a threshold
 * the avatar keeps its full size and only slides up. Below it, the avatar also shrinks toward the
 * border width and moves sideways toward the toolbar's content inset. The padding and border
 * attributes are read once in the constructor.
 */
package ai.norbero.fluents.views;

import ai.norbero.fluents.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.hdodenhof.circleimageview.CircleImageView;
public class AvatarImageBehavior extends CoordinatorLayout.Behavior<CircleImageView> {

    public static final String BEHAVIOR_TAG = "behavior";

    // Default values
    public static final float DEFAULT_SCALE_FACTOR = 0.3f;
    public static final int DEFAULT_SIZE_DP = 80;
    public Context context;
    /**
     * From here through centerX, the anchor fields use zero to mean not yet captured.
     * computeAnchors fills each one the first time it sees it as zero and keeps it after that. A
     * value that really measures zero is therefore captured again on every change.
     */
    public float collapseRatio;
    public int startY;
    public float profilePhotoSize;
    public float spacing;
    public float dependencyStartY;
    public float avatarEndSize;
    public float paddingTop;
    public float paddingBottom;
    public float paddingStart;
    public float paddingEnd;
    public float borderWidth;
    public int targetOffsetX;
    public int dependencyHalfHeight;
    public int avatarStartSize;
    public int centerX;

    /**
     * Attributes are read only when attrs is non-null; otherwise every padding and the border
     * width stay 0.
     */
    public AvatarImageBehavior(Context context, AttributeSet attrs) {
        this.context = context;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AvatarImageBehavior);
            // Each border width and padding defaults to 0.
            paddingTop = a.getDimension(R.styleable.AvatarImageBehavior_aib1_paddingTop, 0f);
            paddingBottom = a.getDimension(R.styleable.AvatarImageBehavior_aib4_paddingBottom, 0f);
            paddingEnd = a.getDimension(R.styleable.AvatarImageBehavior_aib3_paddingEnd, 0f);
            paddingStart = a.getDimension(R.styleable.AvatarImageBehavior_aib2_paddingStart, 0f);
            borderWidth = a.getDimension(R.styleable.AvatarImageBehavior_aib0_borderWidth, 0f);

            a.recycle();
        }

        initDimensions();

        spacing = context.getResources().getDimension(R.dimen.spacing_normal);
    }

    private void loadProfilePhotoSize() {
        profilePhotoSize = context.getResources().getDimension(R.dimen.profile_photo_size);
    }

    private void initDimensions() {
        loadProfilePhotoSize();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, CircleImageView child, View dependency) {
        return dependency instanceof Toolbar;
    }

    private void computeAnchors(CircleImageView child, View dependency) {

        if(startY==0)
            startY= (int) dependency.getY();
        if(dependencyHalfHeight==0)
            dependencyHalfHeight= dependency.getHeight() / 2;
        if(avatarStartSize==0)
            avatarStartSize= child.getHeight();
        if(centerX==0)
        centerX = (int) (child.getX() + child.getWidth()/2);
        if(targetOffsetX==0){
            int actionBarHeight = context.getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_content_inset_material);
            // targetOffsetX is about where the avatar's center ends up at full collapse: the
            // toolbar content inset plus half the border. The int cast happens before halving, so
            // a 5.5px border adds 2px.
            targetOffsetX = actionBarHeight + (int)borderWidth / 2;
        }
        if(dependencyStartY==0){
            dependencyStartY = dependency.getY();
        }
        if(collapseRatio==0) {
            // Threshold below which shrinking starts. Example: avatar height 100, border 0, startY
            // 400, half toolbar height 28 gives 100 / (372 * 2) ≈ 0.134.
            collapseRatio = (child.getHeight() - borderWidth) / ((startY- dependencyHalfHeight) * 2.0f);
        }

    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, CircleImageView child, View dependency) {

        computeAnchors(child,dependency);

        // Ratio to collapse the icon
        float dependencyCurY = dependency.getY();
        // The ratio is 1 while the toolbar is at its starting y and falls toward 0 as the toolbar
        // moves up. Example: start 400, current 40 gives 0.1.
        float ratio = dependencyCurY / (int)dependencyStartY;

        if(ratio < collapseRatio) {

            // diff runs from 0 at the threshold to 1 when ratio reaches 0. With collapseRatio
            // 0.134 and ratio 0.1, diff ≈ 0.25.
            float diff = (collapseRatio - ratio) / collapseRatio;
            float moveX = centerX - targetOffsetX;

            // At diff 0 the avatar stays centered on centerX; at diff 1 its left edge sits half a
            // height left of targetOffsetX. y lifts the avatar by its half height plus the share
            // of the travel the toolbar has already made.
            float x = child.getHeight()/2 + moveX * diff;
            float y = child.getHeight()/2 + (startY - dependencyHalfHeight) * (1-ratio);
            child.setX(centerX - x);
            child.setY(startY - y);


            // Compute the corrected AvatarImageWidth
            float sizeFactor = (avatarStartSize - borderWidth) * diff;
            CoordinatorLayout.LayoutParams linearParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            linearParams.width = (int) (avatarStartSize - sizeFactor );
            linearParams.height = (int) (avatarStartSize - sizeFactor );

            child.setLayoutParams(linearParams);


        }else {

            // Above the threshold the avatar keeps its start size and horizontal center and only
            // follows the toolbar vertically. Resetting the size restores it after a collapse.
            float y = avatarStartSize/2 + (startY - dependencyHalfHeight) * (1-ratio);
            child.setX(centerX - child.getWidth()/2);
            child.setY(startY - y);

            CoordinatorLayout.LayoutParams linearParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            linearParams.width = avatarStartSize;
            linearParams.height = avatarStartSize;

            child.setLayoutParams(linearParams);

        }
        // Returning true tells CoordinatorLayout the child's size or position was changed.
        return true;
    }



    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when the
     * identifier is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
